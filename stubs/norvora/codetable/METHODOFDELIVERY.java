// Stand-in for the METHODOFDELIVERY code table constants.
package norvora.codetable;

public final class METHODOFDELIVERY {

  public static final String CASH = "MOD1";
  public static final String CHEQUE = "MOD2";
  public static final String EFT = "MOD3";
  public static final String VOUCHER = "MOD4";

  private METHODOFDELIVERY() {
  }
}
