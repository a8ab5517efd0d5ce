// Stand-in for the calendar activity (meeting) wrapper: a row of the Activity table.
package norvora.piwrapper.activity.impl;

import java.util.List;
import norvora.codetable.impl.ACTIVITYTYPEEntry;
import norvora.piwrapper.impl.Row;
import norvora.piwrapper.organization.impl.Location;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.type.DateTime;

public class Activity extends Row {

  /** The start and end of an activity. */
  public static final class DateTimeRange {

    private final DateTime start;
    private final DateTime end;

    DateTimeRange(DateTime start, DateTime end) {
      this.start = start;
      this.end = end;
    }

    public DateTime start() {
      return start;
    }

    public DateTime end() {
      return end;
    }
  }

  public Activity() {
    super("Activity", "activityID");
  }

  public String getSubject() {
    return str("subject");
  }

  public ACTIVITYTYPEEntry getActivityType() {
    return ACTIVITYTYPEEntry.get(str("activityTypeCode"));
  }

  public DateTimeRange getDateTimeRange() {
    return new DateTimeRange(dateTime("startDateTime"), dateTime("endDateTime"));
  }

  public boolean isAllDay() {
    return bool("allDay");
  }

  /** The linked location, or null if none. */
  public Location getLocation() {
    return lng("locationID") == 0 ? null : Row.get(Location::new, lng("locationID"));
  }

  public String getLocationName() {
    return str("locationName");
  }

  /** The organising user, or null if none. */
  public User getUser() {
    return str("userName").isEmpty() ? null : new UserDAO().get(str("userName"));
  }

  public List<ActivityAttendee> listAttendees() {
    return Row.list(ActivityAttendee::new, "SELECT * FROM ActivityAttendee WHERE activityID = ?"
      + " ORDER BY activityAttendeeID", getID());
  }
}
