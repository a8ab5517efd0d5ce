// Stand-in for the core NonStandardWorkingPatternDtls struct.
package norvora.core.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public class NonStandardWorkingPatternDtls extends Struct<NonStandardWorkingPatternDtls> {

  private static final long serialVersionUID = 1L;

  public long nonStandardWorkingPatternID;
  public long workingPatternID;
  public int dayNumber;
  public String nonStandardTypeCode = "";
  public DateTime startTime = DateTime.kZeroDateTime;
  public DateTime endTime = DateTime.kZeroDateTime;
  public String recordStatusCode = "";
}
