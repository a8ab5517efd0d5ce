// Stand-in for the CASETYPECODE code table constants.
package norvora.codetable;

public final class CASETYPECODE {

  public static final String TABLENAME = "CASETYPECODE";
  public static final String PRODUCTDELIVERY = "CT1";
  public static final String INTEGRATEDCASE = "CT2";
  public static final String APPLICATION_CASE = "CT4";

  private CASETYPECODE() {
  }
}
