// Stand-in for the product delivery wrapper: a CaseHeader row joined with its ProductDelivery row.
package norvora.piwrapper.caseheader.impl;

import norvora.codetable.impl.PRODUCTTYPEEntry;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.impl.Row;

public class ProductDelivery extends CaseHeader {

  static ProductDelivery read(Long caseID) {
    ProductDelivery pd = Row.first(ProductDelivery::new, "SELECT * FROM CaseHeader c"
      + " JOIN ProductDelivery d ON d.caseID = c.caseID WHERE c.caseID = ?", caseID);
    if (pd == null) {
      throw new norvora.util.exception.RecordNotFoundException("ProductDelivery " + caseID);
    }
    return pd;
  }

  /** The product of the delivery. */
  @Override
  public Long getAdminConfigurationID() {
    return lng("productID");
  }

  public Product getProduct() {
    return Row.get(Product::new, getAdminConfigurationID());
  }

  public PRODUCTTYPEEntry getProductType() {
    return PRODUCTTYPEEntry.get(str("productType"));
  }
}
