package norvora.citizenmessages.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.meetings.sl.impl.MeetingAttendee;
import norvora.meetings.sl.impl.MeetingDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Contains MeetingMessage helper methods.
 */
@ImplementedBy(MeetingMessageHelperImpl.class)
public interface MeetingMessageHelper {

  /**
   * This method is used to generate a meeting invitation message for the
   * intended recipient of the meeting for all meetings configured for citizen
   * workspace notification with effective date of the meeting message is set
   * to meeting start date time.
   *
   * @param meetingDetails Meeting details
   *
   * @throws AppException,InformationalException
   */
  public void createMeetingInvitationMessage(
    MeetingDetails meetingDetails) throws AppException,
      InformationalException;

  /**
   * This method is used to generate a meeting invitation message for the
   * intended recipient of the meeting for all meetings configured for citizen
   * workspace notification with effective date of the meeting message is set
   * to the date and time the participant message was created.
   *
   * @param updatedMeetingDetails Updated meeting details
   * @param originalMeetingDetails Original meeting details before the update
   *
   * @throws AppException,InformationalException
   */
  public void createMeetingUpdateMessage(
    MeetingDetails updatedMeetingDetails,
    MeetingDetails originalMeetingDetails) throws AppException,
      InformationalException;

  /**
   * This method is used to generate a meeting invitation message for the
   * intended recipient of the meeting for all meetings configured for citizen
   * workspace notification with effective date of the meeting message is set
   * to the date and time the participant message was created.
   *
   * @param meetingDetails Meeting details
   *
   * @throws AppException,InformationalException
   */
  public void createMeetingCancellationMessage(
    MeetingDetails meetingDetails) throws AppException,
      InformationalException;

  /**
   * This method is used to create meeting invitation message when adding a new
   * attendee to an existing meeting.
   *
   * @param meetingID meeting identifier
   * @param meetingAttendee meeting attendee details
   *
   * @throws InformationalException, AppException
   */
  public void createMeetingInvitationMessageForAnAttendee(
    long meetingID,
    MeetingAttendee meetingAttendee) throws InformationalException,
      AppException;

}
