// Stand-in for the verifiable data item service (table VerifiableDataItem).
package norvora.verification.sl.intf;

import norvora.verification.sl.entity.struct.VerifiableDataItemKey;
import norvora.verification.sl.struct.ReadVerifiableDataItemDetails;
import norvora.workspaceservices.util.impl.Rows;

public class VerifiableDataItem {

  public ReadVerifiableDataItemDetails readVerifiableDataItem(VerifiableDataItemKey key) {
    ReadVerifiableDataItemDetails result = new ReadVerifiableDataItemDetails();
    Rows.fill(result.readDtls, Rows.get("VerifiableDataItem", "verifiableDataItemID", key.verifiableDataItemID));
    return result;
  }
}
