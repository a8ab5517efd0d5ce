// Stand-in for the factory of the verification service VerificationRequirement.
package norvora.verification.sl.fact;

public final class VerificationRequirementFactory {

  private VerificationRequirementFactory() {
  }

  public static norvora.verification.sl.intf.VerificationRequirement newInstance() {
    return new norvora.verification.sl.intf.VerificationRequirement();
  }
}
