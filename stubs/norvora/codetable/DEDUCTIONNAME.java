// Stand-in for the DEDUCTIONNAME code table constants.
package norvora.codetable;

public final class DEDUCTIONNAME {

  public static final String TABLENAME = "DEDUCTIONNAME";

  private DEDUCTIONNAME() {
  }
}
