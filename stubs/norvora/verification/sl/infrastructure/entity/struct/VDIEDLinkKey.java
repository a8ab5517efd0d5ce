// Stand-in for the VDIED link key struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VDIEDLinkKey extends norvora.util.type.struct.Struct<VDIEDLinkKey> {
  public long VDIEDLinkID;
}
