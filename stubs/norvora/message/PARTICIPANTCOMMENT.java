// Stand-in for the PARTICIPANTCOMMENT message catalog.
package norvora.message;

import norvora.util.message.CatEntry;

public final class PARTICIPANTCOMMENT {

  private static final String C = "norvora.message.PARTICIPANTCOMMENT";

  public static final CatEntry ERR_FV_COMMENT_LONGER_THAN_ALLOWED_LIMIT =
    new CatEntry(C, "ERR_FV_COMMENT_LONGER_THAN_ALLOWED_LIMIT");

  private PARTICIPANTCOMMENT() {
  }
}
