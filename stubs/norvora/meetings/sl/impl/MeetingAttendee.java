// Stand-in for a meeting attendee as the meeting service passes it to its listeners.
package norvora.meetings.sl.impl;

public class MeetingAttendee {

  private final long concernRoleID;
  private final String userName;

  public MeetingAttendee(long concernRoleID, String userName) {
    this.concernRoleID = concernRoleID;
    this.userName = userName;
  }

  public long getConcernRoleID() {
    return concernRoleID;
  }

  public String getUserName() {
    return userName;
  }

  /** The attending participant's concern role ID, as text. */
  public String getAttendeeRelatedID() {
    return String.valueOf(concernRoleID);
  }
}
