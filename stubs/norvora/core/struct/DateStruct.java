// Stand-in for the core DateStruct struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class DateStruct extends Struct<DateStruct> {

  private static final long serialVersionUID = 1L;

  public Date date = Date.kZeroDate;
}
