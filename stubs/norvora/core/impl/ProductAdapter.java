// Stand-in for the core product reader (table Product).
package norvora.core.impl;

import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKeyStruct;

public class ProductAdapter {

  /** The product; the cache flag is ignored (always read). */
  public ProductDtls read(Long productID, boolean cached) {
    final ProductKeyStruct key = new ProductKeyStruct();
    key.productID = productID;
    return CoreTables.read("Product", key, ProductDtls.class);
  }
}
