// Stand-in for the core ProductTypeDetails struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ProductTypeDetails extends Struct<ProductTypeDetails> {

  private static final long serialVersionUID = 1L;

  public String productType = "";
}
