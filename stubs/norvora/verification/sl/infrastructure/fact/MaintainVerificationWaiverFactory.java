// Stand-in for the factory of the verification service MaintainVerificationWaiver.
package norvora.verification.sl.infrastructure.fact;

public final class MaintainVerificationWaiverFactory {

  private MaintainVerificationWaiverFactory() {
  }

  public static norvora.verification.sl.infrastructure.intf.MaintainVerificationWaiver newInstance() {
    return new norvora.verification.sl.infrastructure.intf.MaintainVerificationWaiver();
  }
}
