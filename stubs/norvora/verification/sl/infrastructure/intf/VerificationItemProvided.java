// Stand-in for the verification item provided service: expiry from the utilization's expiry days.
package norvora.verification.sl.infrastructure.intf;

import java.util.Map;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedKey;
import norvora.verification.sl.infrastructure.struct.ExpiryDateDetails;
import norvora.workspaceservices.util.impl.Rows;

public class VerificationItemProvided {

  /** The date received plus the utilization's expiry days; the zero date when it does not expire. */
  public ExpiryDateDetails calculateExpiryDate(VerificationItemProvidedKey key) {
    Map<String, Object> row = Rows.first("SELECT p.dateAdded, u.expiryDays FROM VerificationItemProvided p"
      + " JOIN VerificationItemUtilization u ON u.verificationItemUtilizationID=p.verificationItemUtilizationID"
      + " WHERE p.verificationItemProvidedID=?", key.verificationItemProvidedID);
    if (row == null) {
      Rows.get("VerificationItemProvided", "verificationItemProvidedID", key.verificationItemProvidedID);
    }
    ExpiryDateDetails result = new ExpiryDateDetails();
    int days = row == null ? 0 : (int) Rows.lng(row, "expiryDays");
    if (days > 0 && !Rows.date(row, "dateAdded").isZero()) {
      result.expiryDate = Rows.date(row, "dateAdded").addDays(days);
    }
    return result;
  }
}
