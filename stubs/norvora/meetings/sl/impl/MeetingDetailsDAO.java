// Stand-in: the meeting details that the meeting service passes to its listeners, read by meeting
// (activity) ID, so the host's event line can raise meeting events.
package norvora.meetings.sl.impl;

public class MeetingDetailsDAO {

  public MeetingDetails get(long meetingID) {
    return new Meeting().readMeetingDetails(meetingID);
  }
}
