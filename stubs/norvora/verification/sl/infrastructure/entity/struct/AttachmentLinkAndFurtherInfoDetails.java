// Stand-in for the verification attachment link struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class AttachmentLinkAndFurtherInfoDetails extends norvora.util.type.struct.Struct<AttachmentLinkAndFurtherInfoDetails> {
  public long attachmentLinkID;
  public long attachmentID;
  public long verificationID;
  public String description = "";
  public String reviewStatus = "";
}
