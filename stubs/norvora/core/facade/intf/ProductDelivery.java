// Stand-in for the core product delivery facade.
package norvora.core.facade.intf;

import norvora.core.fact.ProductDeliveryFactory;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductTypeDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDelivery {

  default ProductTypeDetails readProductType(ProductDeliveryKey key)
    throws AppException, InformationalException {
    return ProductDeliveryFactory.newInstance().readProductType(key);
  }
}
