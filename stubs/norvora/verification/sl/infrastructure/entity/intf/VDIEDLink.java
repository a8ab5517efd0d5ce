// Stand-in for the link of a verifiable data item to an evidence descriptor (table VDIEDLink).
package norvora.verification.sl.infrastructure.entity.intf;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkDtls;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.workspaceservices.util.impl.Rows;

public class VDIEDLink {

  public VDIEDLinkDtls read(VDIEDLinkKey key) {
    return Rows.fill(new VDIEDLinkDtls(), Rows.get("VDIEDLink", "VDIEDLinkID", key.VDIEDLinkID));
  }

  public EvidenceDescriptorKey readEvidDescriptorByVerificationID(VerificationKey key) {
    VDIEDLinkKey linkKey = new VDIEDLinkKey();
    linkKey.VDIEDLinkID = new Verification().read(key).VDIEDLinkID;
    EvidenceDescriptorKey result = new EvidenceDescriptorKey();
    result.evidenceDescriptorID = read(linkKey).evidenceDescriptorID;
    return result;
  }
}
