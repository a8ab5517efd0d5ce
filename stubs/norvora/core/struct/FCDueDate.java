// Stand-in for the core FCDueDate struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class FCDueDate extends Struct<FCDueDate> {

  private static final long serialVersionUID = 1L;

  public Date dueDate = Date.kZeroDate;
}
