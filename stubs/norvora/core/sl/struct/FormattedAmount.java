// Stand-in for the core FormattedAmount struct.
package norvora.core.sl.struct;

import norvora.util.type.struct.Struct;

public class FormattedAmount extends Struct<FormattedAmount> {

  private static final long serialVersionUID = 1L;

  public String amount = "";
}
