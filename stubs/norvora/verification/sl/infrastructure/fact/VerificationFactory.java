// Stand-in for the factory of the verification service Verification.
package norvora.verification.sl.infrastructure.fact;

public final class VerificationFactory {

  private VerificationFactory() {
  }

  public static norvora.verification.sl.infrastructure.intf.Verification newInstance() {
    return new norvora.verification.sl.infrastructure.intf.Verification();
  }
}
