// Stand-in for the factory of the verification service OutstandingVerificationAttachmentLink.
package norvora.verification.sl.infrastructure.fact;

public final class OutstandingVerificationAttachmentLinkFactory {

  private OutstandingVerificationAttachmentLinkFactory() {
  }

  public static norvora.verification.sl.infrastructure.intf.OutstandingVerificationAttachmentLink newInstance() {
    return new norvora.verification.sl.infrastructure.intf.OutstandingVerificationAttachmentLink();
  }
}
