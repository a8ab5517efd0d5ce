// Stand-in for the core working pattern entity (table WorkingPattern).
package norvora.core.intf;

import norvora.core.struct.WorkingPatternDateRangeRecordStatusTypeKey;
import norvora.core.struct.WorkingPatternDtls;
import norvora.core.struct.WorkingPatternDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface WorkingPattern {

  /** The location's patterns of the type and status in force over the whole date range. */
  default WorkingPatternDtlsList searchDefaultPatternForDateAndType(
    WorkingPatternDateRangeRecordStatusTypeKey key) throws AppException, InformationalException {
    final WorkingPatternDtlsList list = new WorkingPatternDtlsList();
    list.dtls.addAll(Sql.structs(WorkingPatternDtls.class, null,
      "SELECT * FROM WorkingPattern WHERE locationID = ? AND recordStatusCode = ?"
        + " AND workingHoursType = ? AND (startDate IS NULL OR startDate <= ?)"
        + " AND (endDate IS NULL OR endDate >= ?) ORDER BY workingPatternID",
      key.locationID, key.recordStatusCode, key.workingHoursType, key.startDate, key.endDate));
    return list;
  }
}
