// Stand-in for the WITHDRAWALREQUEST message catalog.
package norvora.workspaceservices.message;

import norvora.util.message.CatEntry;

public final class WITHDRAWALREQUEST {

  private static final String C = "norvora.workspaceservices.message.WITHDRAWALREQUEST";

  public static final CatEntry ERR_MANDATORY_FIRST_NAME =
    new CatEntry(C, "ERR_MANDATORY_FIRST_NAME");
  public static final CatEntry ERR_MANDATORY_LAST_NAME = new CatEntry(C, "ERR_MANDATORY_LAST_NAME");
  public static final CatEntry ERR_MANDATORY_PROGRAMS = new CatEntry(C, "ERR_MANDATORY_PROGRAMS");
  public static final CatEntry ERR_MANDATORY_TERMS_AND_COND =
    new CatEntry(C, "ERR_MANDATORY_TERMS_AND_COND");

  private WITHDRAWALREQUEST() {
  }
}
