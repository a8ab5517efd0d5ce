// Stand-in for the PARTICIPANTMESSAGECONFIG message catalog.
package norvora.participantmessages.message;

import norvora.util.message.CatEntry;

public final class PARTICIPANTMESSAGECONFIG {

  private static final String C = "norvora.participantmessages.message.PARTICIPANTMESSAGECONFIG";

  public static final CatEntry ERR_NO_CONFIG_FOR_MESSAGE_TYPE =
    new CatEntry(C, "ERR_NO_CONFIG_FOR_MESSAGE_TYPE");

  private PARTICIPANTMESSAGECONFIG() {
  }
}
