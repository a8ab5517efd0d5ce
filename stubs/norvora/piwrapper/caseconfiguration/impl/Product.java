// Stand-in for the product configuration wrapper: a row of the Product table.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.codetable.impl.PRODUCTTYPEEntry;
import norvora.piwrapper.impl.Row;

public class Product extends Row {

  public Product() {
    super("Product", "productID");
  }

  public PRODUCTTYPEEntry getProductType() {
    return PRODUCTTYPEEntry.get(str("typeCode"));
  }

  public boolean showInCitizenWorkspaceInd() {
    return bool("showInCitizenWorkspaceInd");
  }
}
