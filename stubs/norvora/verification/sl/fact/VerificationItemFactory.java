// Stand-in for the factory of the verification service VerificationItem.
package norvora.verification.sl.fact;

public final class VerificationItemFactory {

  private VerificationItemFactory() {
  }

  public static norvora.verification.sl.intf.VerificationItem newInstance() {
    return new norvora.verification.sl.intf.VerificationItem();
  }
}
