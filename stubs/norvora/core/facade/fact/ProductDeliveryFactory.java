// Stand-in for the core ProductDelivery facade factory.
package norvora.core.facade.fact;

import norvora.core.facade.intf.ProductDelivery;

public final class ProductDeliveryFactory {

  private ProductDeliveryFactory() {
  }

  public static ProductDelivery newInstance() {
    return new ProductDelivery() {
    };
  }
}
