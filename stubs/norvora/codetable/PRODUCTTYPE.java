// Stand-in for the ProductType code table constants.
package norvora.codetable;

public final class PRODUCTTYPE {

  public static final String TABLENAME = "ProductType";
  public static final String PAYMENTCORRECTION = "PRT4";

  private PRODUCTTYPE() {
  }
}
