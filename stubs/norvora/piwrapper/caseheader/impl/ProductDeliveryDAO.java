// Stand-in for the product delivery DAO.
package norvora.piwrapper.caseheader.impl;

public class ProductDeliveryDAO {

  public ProductDelivery get(Long id) {
    return ProductDelivery.read(id);
  }
}
