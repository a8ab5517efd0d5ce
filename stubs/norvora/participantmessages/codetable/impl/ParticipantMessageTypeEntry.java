// Stand-in for the ParticipantMessageType code table entries.
package norvora.participantmessages.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

public final class ParticipantMessageTypeEntry extends CodeTableEntry {

  public static final String TABLENAME = "ParticipantMessageType";

  public static final ParticipantMessageTypeEntry NOMESSAGE =
    new ParticipantMessageTypeEntry("PMT2000");
  public static final ParticipantMessageTypeEntry SYSTEM =
    new ParticipantMessageTypeEntry("PMT2001");
  public static final ParticipantMessageTypeEntry VERIFICATION =
    new ParticipantMessageTypeEntry("PMT2002");
  public static final ParticipantMessageTypeEntry MEETING =
    new ParticipantMessageTypeEntry("PMT2003");
  public static final ParticipantMessageTypeEntry PAYMENT =
    new ParticipantMessageTypeEntry("PMT2004");
  public static final ParticipantMessageTypeEntry APPLICATION =
    new ParticipantMessageTypeEntry("PMT2005");
  public static final ParticipantMessageTypeEntry APPEAL =
    new ParticipantMessageTypeEntry("PMT30000");

  private ParticipantMessageTypeEntry(String code) {
    super(TABLENAME, code);
  }

  public static ParticipantMessageTypeEntry get(String code) {
    return (ParticipantMessageTypeEntry) lookup(TABLENAME, code, ParticipantMessageTypeEntry::new);
  }
}
