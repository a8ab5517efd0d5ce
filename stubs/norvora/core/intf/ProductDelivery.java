// Stand-in for the core product delivery entity (table ProductDelivery).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductIDDetails;
import norvora.core.struct.ProductTypeDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

public interface ProductDelivery {

  default ProductIDDetails readProductID(NotFoundIndicator notFound, ProductDeliveryKey key)
    throws AppException, InformationalException {
    return CoreTables.read(notFound, "ProductDelivery", key, ProductIDDetails.class);
  }

  default ProductTypeDetails readProductType(ProductDeliveryKey key)
    throws AppException, InformationalException {
    return CoreTables.read("ProductDelivery", key, ProductTypeDetails.class);
  }
}
