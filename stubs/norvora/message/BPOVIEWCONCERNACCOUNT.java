// Stand-in for the BPOVIEWCONCERNACCOUNT message catalog.
package norvora.message;

import norvora.util.message.CatEntry;

public final class BPOVIEWCONCERNACCOUNT {

  private static final String C = "norvora.message.BPOVIEWCONCERNACCOUNT";

  public static final CatEntry INF_FOREIGN_CURRENCY = new CatEntry(C, "INF_FOREIGN_CURRENCY");

  private BPOVIEWCONCERNACCOUNT() {
  }
}
