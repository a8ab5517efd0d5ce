// Stand-in for the core WorkingPatternDateRangeRecordStatusTypeKey struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class WorkingPatternDateRangeRecordStatusTypeKey extends Struct<WorkingPatternDateRangeRecordStatusTypeKey> {

  private static final long serialVersionUID = 1L;

  public Date endDate = Date.kZeroDate;
  public long locationID;
  public String recordStatusCode = "";
  public Date startDate = Date.kZeroDate;
  public String workingHoursType = "";
}
