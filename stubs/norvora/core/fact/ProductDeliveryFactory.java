// Stand-in for the core ProductDelivery entity factory.
package norvora.core.fact;

import norvora.core.intf.ProductDelivery;

public final class ProductDeliveryFactory {

  private ProductDeliveryFactory() {
  }

  public static ProductDelivery newInstance() {
    return new ProductDelivery() {
    };
  }
}
