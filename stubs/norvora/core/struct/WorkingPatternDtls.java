// Stand-in for the core WorkingPatternDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public class WorkingPatternDtls extends Struct<WorkingPatternDtls> {

  private static final long serialVersionUID = 1L;

  public long workingPatternID;
  public long locationID;
  public String workingHoursType = "";
  public String recordStatusCode = "";
  public Date startDate = Date.kZeroDate;
  public Date endDate = Date.kZeroDate;
  public DateTime defaultStartTime = DateTime.kZeroDateTime;
  public DateTime defaultEndTime = DateTime.kZeroDateTime;
}
