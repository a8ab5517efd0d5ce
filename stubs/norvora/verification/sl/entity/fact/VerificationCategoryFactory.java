// Stand-in for the factory of the verification category entity.
package norvora.verification.sl.entity.fact;

public final class VerificationCategoryFactory {

  private VerificationCategoryFactory() {
  }

  public static norvora.verification.sl.entity.intf.VerificationCategory newInstance() {
    return new norvora.verification.sl.entity.intf.VerificationCategory();
  }
}
