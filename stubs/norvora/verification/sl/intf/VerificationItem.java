// Stand-in for the verification item service (table VerificationItem).
package norvora.verification.sl.intf;

import norvora.verification.sl.entity.struct.VerificationItemKey;
import norvora.verification.sl.struct.ReadVerificationItemDetails;
import norvora.workspaceservices.util.impl.Rows;

public class VerificationItem {

  public ReadVerificationItemDetails readVerificationItem(VerificationItemKey key) {
    ReadVerificationItemDetails result = new ReadVerificationItemDetails();
    Rows.fill(result.readDtls, Rows.get("VerificationItem", "verificationItemID", key.verificationItemID));
    return result;
  }
}
