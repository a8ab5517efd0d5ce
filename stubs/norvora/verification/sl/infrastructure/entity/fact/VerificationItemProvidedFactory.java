// Stand-in for the factory of the verification entity VerificationItemProvided.
package norvora.verification.sl.infrastructure.entity.fact;

public final class VerificationItemProvidedFactory {

  private VerificationItemProvidedFactory() {
  }

  public static norvora.verification.sl.infrastructure.entity.intf.VerificationItemProvided newInstance() {
    return new norvora.verification.sl.infrastructure.entity.intf.VerificationItemProvided();
  }
}
