// Stand-in for the verification attachment link list struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class AttachmentLinkAndFurtherInfoDetailsList extends norvora.util.type.struct.Struct<AttachmentLinkAndFurtherInfoDetailsList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.infrastructure.entity.struct.AttachmentLinkAndFurtherInfoDetails> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.infrastructure.entity.struct.AttachmentLinkAndFurtherInfoDetails.class);
}
