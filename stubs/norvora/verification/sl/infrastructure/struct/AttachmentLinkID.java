// Stand-in for the verification attachment link id struct.
package norvora.verification.sl.infrastructure.struct;

public class AttachmentLinkID extends norvora.util.type.struct.Struct<AttachmentLinkID> {
  public long attachmentLinkID;
}
