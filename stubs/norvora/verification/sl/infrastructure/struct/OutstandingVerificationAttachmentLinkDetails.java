// Stand-in for the new verification attachment link struct.
package norvora.verification.sl.infrastructure.struct;

public class OutstandingVerificationAttachmentLinkDetails extends norvora.util.type.struct.Struct<OutstandingVerificationAttachmentLinkDetails> {
  public long attachmentID;
  public long verificationID;
  public String description = "";
}
