// Stand-in for the core ProductIDDetails struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ProductIDDetails extends Struct<ProductIDDetails> {

  private static final long serialVersionUID = 1L;

  public long productID;
}
