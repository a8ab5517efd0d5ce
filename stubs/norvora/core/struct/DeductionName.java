// Stand-in for the core DeductionName struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class DeductionName extends Struct<DeductionName> {

  private static final long serialVersionUID = 1L;

  public String deductionName = "";
}
