// Stand-in for the core BatchProcessDtls struct.
package norvora.core.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public class BatchProcessDtls extends Struct<BatchProcessDtls> {

  private static final long serialVersionUID = 1L;

  public DateTime startDateTime = DateTime.kZeroDateTime;
}
