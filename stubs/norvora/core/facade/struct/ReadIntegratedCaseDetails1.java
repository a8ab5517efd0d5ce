// Stand-in for the core ReadIntegratedCaseDetails1 struct.
package norvora.core.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class ReadIntegratedCaseDetails1 extends Struct<ReadIntegratedCaseDetails1> {

  private static final long serialVersionUID = 1L;

  public final ValueList<ICProductDetails> productDetails = new ValueList<>(ICProductDetails.class);
}
