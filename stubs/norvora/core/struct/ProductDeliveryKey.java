// Stand-in for the core ProductDeliveryKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ProductDeliveryKey extends Struct<ProductDeliveryKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
