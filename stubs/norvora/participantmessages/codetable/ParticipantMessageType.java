// Stand-in for the ParticipantMessageType code table constants.
package norvora.participantmessages.codetable;

public final class ParticipantMessageType {

  public static final String NOMESSAGE = "PMT2000";
  public static final String SYSTEM = "PMT2001";
  public static final String VERIFICATION = "PMT2002";
  public static final String MEETING = "PMT2003";
  public static final String PAYMENT = "PMT2004";
  public static final String APPLICATION = "PMT2005";
  public static final String APPEAL = "PMT30000";

  private ParticipantMessageType() {
  }
}
