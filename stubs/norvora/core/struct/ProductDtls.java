// Stand-in for the core ProductDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ProductDtls extends Struct<ProductDtls> {

  private static final long serialVersionUID = 1L;

  public long productID;
  public String name = "";
  public String typeCode = "";
}
