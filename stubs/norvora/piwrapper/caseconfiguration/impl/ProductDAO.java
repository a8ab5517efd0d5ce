// Stand-in for the product DAO.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.piwrapper.impl.Row;

public class ProductDAO {

  public Product get(Long id) {
    return Row.get(Product::new, id);
  }
}
