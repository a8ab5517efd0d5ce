// Stand-in for the verifiable data item and evidence descriptor link struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VDIEDLinkDtls extends norvora.util.type.struct.Struct<VDIEDLinkDtls> {
  public long VDIEDLinkID;
  public long verifiableDataItemID;
  public long evidenceDescriptorID;
}
