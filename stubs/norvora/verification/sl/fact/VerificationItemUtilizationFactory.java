// Stand-in for the factory of the verification service VerificationItemUtilization.
package norvora.verification.sl.fact;

public final class VerificationItemUtilizationFactory {

  private VerificationItemUtilizationFactory() {
  }

  public static norvora.verification.sl.intf.VerificationItemUtilization newInstance() {
    return new norvora.verification.sl.intf.VerificationItemUtilization();
  }
}
