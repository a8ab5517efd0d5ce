// Stand-in for the verification item provided entity (table VerificationItemProvided).
package norvora.verification.sl.infrastructure.entity.intf;

import java.util.Map;
import norvora.verification.sl.infrastructure.entity.struct.ItemProvidedIDAndVDIEDLinkIDDetails;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedDtlsList;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedIDDetails;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedIDDetailsList;
import norvora.workspaceservices.util.impl.Rows;

public class VerificationItemProvided {

  /** Items provided for the utilization and link whose record status is not the key's. */
  public VerificationItemProvidedIDDetailsList searhActiveItemProvidedByItemUtilizationIDAndVDIEDLinkID(
    ItemProvidedIDAndVDIEDLinkIDDetails key) {
    VerificationItemProvidedIDDetailsList result = new VerificationItemProvidedIDDetailsList();
    for (Map<String, Object> row : Rows.list("SELECT verificationItemProvidedID FROM VerificationItemProvided"
      + " WHERE verificationItemUtilizationID=? AND VDIEDLinkID=? AND COALESCE(recordStatus,'')<>?",
      key.verificationItemUtilizationID, key.VDIEDLinkID, key.recordStatus)) {
      result.dtls.add(Rows.fill(new VerificationItemProvidedIDDetails(), row));
    }
    return result;
  }

  public VerificationItemProvidedDtlsList searchByVDIEDLinkID(VDIEDLinkKey key) {
    VerificationItemProvidedDtlsList result = new VerificationItemProvidedDtlsList();
    for (Map<String, Object> row : Rows.list("SELECT * FROM VerificationItemProvided WHERE VDIEDLinkID=?"
      + " ORDER BY verificationItemProvidedID", key.VDIEDLinkID)) {
      result.dtls.add(Rows.fill(new VerificationItemProvidedDtls(), row));
    }
    return result;
  }
}
