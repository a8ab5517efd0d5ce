// Stand-in for the meeting service: reads a meeting (an Activity and its attendees) as details;
// MeetingEvents is the listener interface the project binds its meeting listener to.
package norvora.meetings.sl.impl;

import java.util.ArrayList;
import java.util.List;
import norvora.piwrapper.activity.impl.Activity;
import norvora.piwrapper.activity.impl.ActivityAttendee;
import norvora.piwrapper.activity.impl.ActivityDAO;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class Meeting {

  /** Listeners of meeting changes. */
  public interface MeetingEvents {

    void preCreateMeeting(MeetingDetails meetingDetails) throws AppException, InformationalException;

    void postCreateMeeting(MeetingDetails meetingDetails) throws AppException, InformationalException;

    void preModifyMeeting(MeetingDetails meetingDetails) throws AppException, InformationalException;

    void postModifyMeeting(MeetingDetails meetingDetails) throws AppException, InformationalException;

    void preCancelMeeting(long meetingID) throws AppException, InformationalException;

    void postCancelMeeting(MeetingDetails meetingDetails) throws AppException, InformationalException;

    void inviteAttendee(long meetingID, MeetingAttendee attendee)
      throws AppException, InformationalException;

    void invalidAttendeeEmailAddress(MeetingDetails meetingDetails, MeetingAttendee attendee)
      throws AppException, InformationalException;
  }

  public MeetingDetails readMeetingDetails(long meetingID) {
    Activity activity = new ActivityDAO().get(meetingID);
    List<MeetingAttendee> attendees = new ArrayList<>();
    for (ActivityAttendee attendee : activity.listAttendees()) {
      User user = attendee.getUser();
      attendees.add(new MeetingAttendee(
        attendee.getConcernRole() == null ? 0L : attendee.getConcernRole().getID(),
        user == null ? "" : user.getUsername()));
    }
    String location = activity.getLocation() != null ? activity.getLocation().getName()
      : activity.getLocationName();
    return new MeetingDetails(meetingID, activity.getDateTimeRange().start(),
      activity.getDateTimeRange().end(), location, attendees);
  }
}
