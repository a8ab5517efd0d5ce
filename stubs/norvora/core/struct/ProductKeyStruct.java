// Stand-in for the core ProductKeyStruct struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ProductKeyStruct extends Struct<ProductKeyStruct> {

  private static final long serialVersionUID = 1L;

  public long productID;
}
