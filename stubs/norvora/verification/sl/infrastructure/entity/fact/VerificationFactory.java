// Stand-in for the factory of the verification entity Verification.
package norvora.verification.sl.infrastructure.entity.fact;

public final class VerificationFactory {

  private VerificationFactory() {
  }

  public static norvora.verification.sl.infrastructure.entity.intf.Verification newInstance() {
    return new norvora.verification.sl.infrastructure.entity.intf.Verification();
  }
}
