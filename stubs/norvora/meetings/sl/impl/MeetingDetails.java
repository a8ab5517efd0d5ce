// Stand-in for the meeting details the meeting service reads and passes to its listeners.
package norvora.meetings.sl.impl;

import java.util.List;
import norvora.util.type.DateTime;

public class MeetingDetails {

  private final long meetingID;
  private final DateTime startDateTime;
  private final DateTime endDateTime;
  private final String location;
  private final List<MeetingAttendee> attendeeList;

  public MeetingDetails(long meetingID, DateTime startDateTime, DateTime endDateTime,
    String location, List<MeetingAttendee> attendeeList) {
    this.meetingID = meetingID;
    this.startDateTime = startDateTime;
    this.endDateTime = endDateTime;
    this.location = location;
    this.attendeeList = attendeeList;
  }

  public long getMeetingID() {
    return meetingID;
  }

  public DateTime getStartDateTime() {
    return startDateTime;
  }

  public DateTime getEndDateTime() {
    return endDateTime;
  }

  public String getLocation() {
    return location;
  }

  public List<MeetingAttendee> getAttendeeList() {
    return attendeeList;
  }
}
