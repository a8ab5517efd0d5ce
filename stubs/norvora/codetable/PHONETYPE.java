// Stand-in for the PHONETYPE code table constants.
package norvora.codetable;

public final class PHONETYPE {

  public static final String BUSINESS = "PT2";
  public static final String MOBILE = "PT3";
  public static final String FAX = "PT4";
  public static final String PAGER = "PT5";

  private PHONETYPE() {
  }
}
