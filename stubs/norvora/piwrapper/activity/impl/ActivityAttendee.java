// Stand-in for the activity attendee wrapper: a row of the ActivityAttendee table.
package norvora.piwrapper.activity.impl;

import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.impl.Row;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;

public class ActivityAttendee extends Row {

  public ActivityAttendee() {
    super("ActivityAttendee", "activityAttendeeID");
  }

  /** The attending participant, or null if the attendee is not a participant. */
  public ConcernRole getConcernRole() {
    return lng("concernRoleID") == 0 ? null : new ConcernRoleDAO().get(lng("concernRoleID"));
  }

  /** The attendee's user, or null if none. */
  public User getUser() {
    return str("userName").isEmpty() ? null : new UserDAO().get(str("userName"));
  }
}
