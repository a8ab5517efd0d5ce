package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenmessages.internal.impl.MeetingMessageHelper;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.meetings.sl.impl.Meeting;
import norvora.meetings.sl.impl.MeetingAttendee;
import norvora.meetings.sl.impl.MeetingDetails;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class MeetingMessageListener implements Meeting.MeetingEvents {

  /**
   * Thread specific meeting details, read before a meeting is modified.
   * These are passed on to the update message along with the new details.
   */
  private static ThreadLocal<MeetingDetails> meetingDetailsThreadLocal =
    new ThreadLocal<MeetingDetails>();

  @Inject
  private Provider<MeetingMessageHelper> meetingMessageHelperProvider;

  @Inject
  private Provider<Meeting> meetingProvider;

  @Inject
  private Provider<CitizenWorkspaceAccountManager> citizenWorkspaceAccountManagerProvider;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private Provider<ConcernRoleDAO> concernRoleDAOProvider;

  protected MeetingMessageListener() {
    // Does nothing.
  }

  @Override
  public void invalidAttendeeEmailAddress(final MeetingDetails meetingDetails,
    final MeetingAttendee attendee) throws AppException, InformationalException {
    // Does nothing.
  }

  @Override
  public void inviteAttendee(final long meetingID,
    final MeetingAttendee attendee) throws AppException, InformationalException {
    // Zero concern role ID is treated as no participant, so the account lookup is skipped for it.
    if (0L != attendee.getConcernRoleID()
      && isALinkedUser(attendee.getConcernRoleID())) {
      final MeetingMessageHelper meetingMessageHelper = meetingMessageHelperProvider.get();
      meetingMessageHelper.createMeetingInvitationMessageForAnAttendee(meetingID, attendee);
    }
  }

  /**
   * Looks up the concern role and asks whether it has a linked account.
   */
  private Boolean isALinkedUser(final Long concernRoleID)
    throws AppException, InformationalException {
    final ConcernRoleDAO concernRoleDAO = concernRoleDAOProvider.get();
    final CitizenWorkspaceAccountManager citizenWorkspaceAccountManager = citizenWorkspaceAccountManagerProvider
      .get();
    return citizenWorkspaceAccountManager
      .hasLinkedAccount(concernRoleDAO.get(concernRoleID));
  }

  @Override
  public void postCancelMeeting(final MeetingDetails meetingDetails)
    throws AppException, InformationalException {
    // Does nothing currently.
  }

  @Override
  public void postCreateMeeting(final MeetingDetails meetingDetails)
    throws AppException, InformationalException {
    // An invitation is created only when the check passes, that is when at least one attendee is a
    // linked user.
    if (meetingAttendeesIncludeLinkedCWUsers(meetingDetails)) {
      final MeetingMessageHelper meetingMessageHelper = meetingMessageHelperProvider.get();
      meetingMessageHelper.createMeetingInvitationMessage(meetingDetails);
    }
  }

  @Override
  public void postModifyMeeting(final MeetingDetails meetingDetails)
    throws AppException, InformationalException {
    if (meetingAttendeesIncludeLinkedCWUsers(meetingDetails)) {
      final MeetingMessageHelper meetingMessageHelper = meetingMessageHelperProvider.get();
      // Reads the value stored by preModifyMeeting on this thread; if pre-modify did not store
      // one, this may be null or left over from an earlier call.
      final MeetingDetails oldMeetingDetails = meetingDetailsThreadLocal.get();
      meetingMessageHelper.createMeetingUpdateMessage(meetingDetails, oldMeetingDetails);
    }
  }

  @Override
  public void preCancelMeeting(final long meetingID)
    throws AppException, InformationalException {
    // Read before the cancel takes effect, so the cancellation message is built from the meeting
    // as it stood.
    final MeetingDetails meetingDetails = this.meetingProvider.get()
      .readMeetingDetails(meetingID);

    if (meetingAttendeesIncludeLinkedCWUsers(meetingDetails)) {
      final MeetingMessageHelper meetingMessageHelper = meetingMessageHelperProvider.get();
      meetingMessageHelper.createMeetingCancellationMessage(meetingDetails);
    }
  }

  @Override
  public void preCreateMeeting(final MeetingDetails meetingDetails)
    throws AppException, InformationalException {
    // Does nothing currently.
  }

  @Override
  public void preModifyMeeting(final MeetingDetails meetingDetails)
    throws AppException, InformationalException {
    // The old details must be captured here, before the change is saved, so the update message can
    // compare old and new.
    if (meetingAttendeesIncludeLinkedCWUsers(meetingDetails)) {
      final MeetingDetails oldMeetingDetails = meetingProvider.get()
        .readMeetingDetails(meetingDetails.getMeetingID());

      meetingDetailsThreadLocal.set(oldMeetingDetails);
    }
  }

  /**
   * Check a meeting or its attendees for connections or links to CW users.
   *
   * @param meetingDetails
   *          The meetingDetails object of the meeting being processed.
   *
   * @return Are there any attendees linked to CW users.
   * @throws InformationalException
   * @throws AppException
   */
  private boolean meetingAttendeesIncludeLinkedCWUsers(
    final MeetingDetails meetingDetails)
    throws AppException, InformationalException {

    // Stops at the first attendee whose user name is a linked user.
    for (final MeetingAttendee meetingAttendee : meetingDetails.getAttendeeList()) {
      if (isALinkedCWUser(meetingAttendee.getUserName())) {
        return true;
      }
    }
    return false;

  }

  /**
   * Determines if the user is a CW linked user.
   *
   * @param userName
   *          User to check
   *
   * @return Is the user a linked CW user
   *
   * @throws AppException
   * @throws InformationalException
   */
  private boolean isALinkedCWUser(final String userName)
    throws AppException, InformationalException {
    final SecurityHelper securityHelper = securityHelperProvider.get();
    return securityHelper.isALinkedUser(userName);

  }
}
