// Stand-in for the TRIAGE message catalog.
package norvora.workspaceservices.message;

import norvora.util.message.CatEntry;

public final class TRIAGE {

  private static final String C = "norvora.workspaceservices.message.TRIAGE";

  public static final CatEntry ERR_FV_ADDRESS_TO_LONG = new CatEntry(C, "ERR_FV_ADDRESS_TO_LONG");
  public static final CatEntry ERR_FV_COMMENT_TO_LONG = new CatEntry(C, "ERR_FV_COMMENT_TO_LONG");
  public static final CatEntry ERR_FV_NAME_MUST_BE_ENTERED =
    new CatEntry(C, "ERR_FV_NAME_MUST_BE_ENTERED");
  public static final CatEntry INF_SERVICES_LIST_TITLE_LONG =
    new CatEntry(C, "INF_SERVICES_LIST_TITLE_LONG");
  public static final CatEntry INF_SERVICES_LIST_TITLE_SHORT =
    new CatEntry(C, "INF_SERVICES_LIST_TITLE_SHORT");

  private TRIAGE() {
  }
}
