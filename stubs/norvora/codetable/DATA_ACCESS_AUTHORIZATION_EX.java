// Stand-in for the DATA_ACCESS_AUTHORIZATION_EX code table constants.
package norvora.codetable;

public final class DATA_ACCESS_AUTHORIZATION_EX {

  public static final String GENERATED_PDF = "DAE1";
  public static final String INTAKE_PROGRAM_APPLICATION = "DAE2";
  public static final String CITIZEN_SCRIPT_INFO = "DAE3";
  public static final String EXTERNAL_PAYMENT = "DAE4";
  public static final String EXTERNAL_PAYMENT_BREAKDOWN = "DAE5";

  private DATA_ACCESS_AUTHORIZATION_EX() {
  }
}
