// Stand-in for the verification item utilization service (table VerificationItemUtilization).
package norvora.verification.sl.intf;

import java.util.Map;
import norvora.codetable.RECORDSTATUS;
import norvora.verification.sl.entity.struct.SearchVerificationItemUtilizationListDetailsAndVersionNo;
import norvora.verification.sl.entity.struct.VerifiableDataItemKey;
import norvora.verification.sl.entity.struct.VerificationItemUtilizationKey;
import norvora.verification.sl.struct.ReadVerificationItemUtilizationDetails;
import norvora.verification.sl.struct.VerificationItemUtilizationListAndVersionNo;
import norvora.workspaceservices.util.impl.Rows;

public class VerificationItemUtilization {

  public VerificationItemUtilizationListAndVersionNo listVerificationItemUtilizationAndVersionNo(
    VerifiableDataItemKey key) {
    VerificationItemUtilizationListAndVersionNo result = new VerificationItemUtilizationListAndVersionNo();
    for (Map<String, Object> row : Rows.list("SELECT * FROM VerificationItemUtilization WHERE verifiableDataItemID=?"
      + " AND recordStatus=? ORDER BY verificationItemUtilizationID", key.verifiableDataItemID, RECORDSTATUS.NORMAL)) {
      result.dtls.dtls.add(Rows.fill(new SearchVerificationItemUtilizationListDetailsAndVersionNo(), row));
    }
    return result;
  }

  public ReadVerificationItemUtilizationDetails readVerificationItemUtilization(
    VerificationItemUtilizationKey key) {
    ReadVerificationItemUtilizationDetails result = new ReadVerificationItemUtilizationDetails();
    Rows.fill(result.readDtls, Rows.get("VerificationItemUtilization", "verificationItemUtilizationID",
      key.verificationItemUtilizationID));
    return result;
  }
}
