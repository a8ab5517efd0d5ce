// Stand-in for the factory of the verification service VerificationItemProvided.
package norvora.verification.sl.infrastructure.fact;

public final class VerificationItemProvidedFactory {

  private VerificationItemProvidedFactory() {
  }

  public static norvora.verification.sl.infrastructure.intf.VerificationItemProvided newInstance() {
    return new norvora.verification.sl.infrastructure.intf.VerificationItemProvided();
  }
}
