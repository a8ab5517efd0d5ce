// Stand-in for the ILITYPE code table constants.
package norvora.codetable;

public final class ILITYPE {

  public static final String TABLENAME = "ILITYPE";
  public static final String BENEFITUNDERPAYMENT = "ILT2";
  public static final String DEDUCTIONITEM = "ILT3";
  public static final String DEDUCTIONPAYMENT = "ILT4";

  private ILITYPE() {
  }
}
