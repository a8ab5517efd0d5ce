// Stand-in for the factory of the verification item utilization entity.
package norvora.verification.sl.entity.fact;

public final class VerificationItemUtilizationFactory {

  private VerificationItemUtilizationFactory() {
  }

  public static norvora.verification.sl.entity.intf.VerificationItemUtilization newInstance() {
    return new norvora.verification.sl.entity.intf.VerificationItemUtilization();
  }
}
