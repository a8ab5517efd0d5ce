// Stand-in: a meeting attendee as the meeting service passes it to its listeners, read by
// ActivityAttendee ID, so the host's event line can raise inviteAttendee.
package norvora.meetings.sl.impl;

import norvora.piwrapper.activity.impl.ActivityAttendee;
import norvora.piwrapper.impl.Row;

public class MeetingAttendeeDAO {

  public MeetingAttendee get(long activityAttendeeID) {
    ActivityAttendee attendee = Row.get(ActivityAttendee::new, activityAttendeeID);
    return new MeetingAttendee(attendee.getConcernRole() == null ? 0L : attendee.getConcernRole().getID(),
      attendee.getUser() == null ? "" : attendee.getUser().getUsername());
  }
}
