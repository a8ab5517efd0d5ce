// Stand-in for the CASESTATUS code table constants.
package norvora.codetable;

public final class CASESTATUS {

  public static final String ACTIVE = "CS2";
  public static final String SUSPENDED = "CS3";

  private CASESTATUS() {
  }
}
