// Stand-in for the EMAILTYPE code table constants.
package norvora.codetable;

public final class EMAILTYPE {

  public static final String BUSINESS = "ET2";

  private EMAILTYPE() {
  }
}
