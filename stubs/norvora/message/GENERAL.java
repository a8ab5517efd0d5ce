// Stand-in for the GENERAL message catalog.
package norvora.message;

import norvora.util.message.CatEntry;

public final class GENERAL {

  private static final String C = "norvora.message.GENERAL";

  public static final CatEntry INF_CASETYPE_CASEREF = new CatEntry(C, "INF_CASETYPE_CASEREF");
  public static final CatEntry INF_DATE_TO_DATE = new CatEntry(C, "INF_DATE_TO_DATE");

  private GENERAL() {
  }
}
