// Stand-in for the verification item utilization entity (table VerificationItemUtilization).
package norvora.verification.sl.entity.intf;

import java.util.Map;
import norvora.verification.sl.entity.struct.VerificationItemNameAndLevelDetails;
import norvora.verification.sl.entity.struct.VerificationItemNameAndLevelDetailsList;
import norvora.verification.sl.entity.struct.VerificationItemUtilizationIDDateStatusKey;
import norvora.workspaceservices.util.impl.Rows;

public class VerificationItemUtilization {

  /** Items of the data item's utilizations not in the key's record status and in force on its date. */
  public VerificationItemNameAndLevelDetailsList searchAllActiveVerificationItemsAndLevelByDate(
    VerificationItemUtilizationIDDateStatusKey key) {
    VerificationItemNameAndLevelDetailsList result = new VerificationItemNameAndLevelDetailsList();
    for (Map<String, Object> row : Rows.list("SELECT u.verificationItemUtilizationID, i.name, i.level"
      + " FROM VerificationItemUtilization u JOIN VerificationItem i ON i.verificationItemID=u.verificationItemID"
      + " WHERE u.verifiableDataItemID=? AND COALESCE(u.recordStatus,'')<>? AND (u.fromDate IS NULL OR u.fromDate<=?)"
      + " AND (u.toDate IS NULL OR u.toDate>=?) ORDER BY u.verificationItemUtilizationID",
      key.verifiableDataItemID, key.recordStatus, key.date, key.date)) {
      result.dtls.add(Rows.fill(new VerificationItemNameAndLevelDetails(), row));
    }
    return result;
  }
}
