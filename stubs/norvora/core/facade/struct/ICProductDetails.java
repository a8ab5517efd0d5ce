// Stand-in for the core ICProductDetails struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class ICProductDetails extends Struct<ICProductDetails> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String productType = "";
}
