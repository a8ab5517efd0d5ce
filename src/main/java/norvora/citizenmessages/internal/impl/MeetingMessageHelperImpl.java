/*
 * Creates citizen-facing participant messages when a meeting activity is created, changed or
 * cancelled, and only for activity types listed in a configuration property. Each public entry
 * point loads the Activity, picks a message key from the property file
 * "CitizenMessageMeetingMessages" based on all-day status, same or different start and end dates,
 * location and whether organizer contact details exist, then stores one message per qualifying
 * attendee. The key and several flags live in instance fields that the "determine" methods write
 * and the branch and parameter methods read, so a determine call must come before message creation
 * in the same call. For updates, the pre-change MeetingDetails must be stored first, because every
 * change check compares against them. Each stored message is persisted and then given inserted
 * Parameter records that fill its text and title.
 */
package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.Parameter;
import norvora.advisor.impl.ParameterDAO;
import norvora.citizenaccount.configuration.impl.ParticipantMessageConfig;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.meetings.sl.impl.MeetingAttendee;
import norvora.meetings.sl.impl.MeetingDetails;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.persistence.impl.ParticipantMessage;
import norvora.participantmessages.persistence.impl.ParticipantMessageDAO;
import norvora.piwrapper.activity.impl.Activity;
import norvora.piwrapper.activity.impl.ActivityAttendee;
import norvora.piwrapper.activity.impl.ActivityDAO;
import norvora.piwrapper.user.impl.InternalUser;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Helper class for citizen messages related to the Activity Management
 * meeting.
 */

class MeetingMessageHelperImpl implements MeetingMessageHelper {

  /**
   * Property key of the message body chosen by the last determine call; every determine method
   * resets it to "" first, and an empty value means no message is created.
   */
  public String meetingMessageToBeDisplayed = "";

  /**
   * Set only by determineMessageTypeForInvitationMeeting and read by the invitation key branches
   * and the invitation parameter methods.
   */
  private boolean isMeetingLocationSpecified;

  /**
   * Set by determineMessageTypeForUpdateMeeting from the location-name comparison; the update key
   * branches and update parameter methods read it instead of comparing again.
   */
  private boolean isMeetingLocationModified;

  /**
   * Date-level result (time of day ignored) combined with the location change, cached for the
   * all-day update branches.
   */
  private boolean isMeetingDatesAndLocationModified;

  /**
   * True only when the organizer is an internal user with a phone number or email address; every
   * determine method sets it before choosing between the WithContact and WithNoContact keys.
   */
  private boolean isMeetingOrganizerContactDetailsFound;

  @Inject
  private ParticipantMessageDAO participantMessageDAO;

  @Inject
  private ParameterDAO parameterDAO;

  @Inject
  private ActivityDAO activityDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private ParticipantMessageConfig participantMessageConfig;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  /**
   * The meeting as it was before an update; only createMeetingUpdateMessage assigns it, and the
   * date, time and location comparisons dereference it, so it must be set before any of them run.
   */
  private MeetingDetails preModifyMeetingDetails;

  /**
   * Default constructor.
   */
  protected MeetingMessageHelperImpl() {
    // Fills the @Inject fields from the shared injector, so an instance created with new has its
    // DAOs and helpers ready.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Sends an invitation to every linked attendee of the meeting, but only when the activity type
   * is configured for messages.
   */
  @Override
  public void createMeetingInvitationMessage(MeetingDetails meetingDetails)
    throws AppException, InformationalException {

    Activity activity = activityDAO.get(meetingDetails.getMeetingID());

    if (isElgibleToGenerateMessage(activity)) {

      createMeetingInvitationMessage(activity);
    }
  }

  /**
   * Unlike the list-based invitation, this goes straight to the one attendee's concern role and
   * does not filter by linked account or role type.
   */
  @Override
  public void createMeetingInvitationMessageForAnAttendee(
    long meetingID, MeetingAttendee meetingAttendee)
    throws InformationalException, AppException {

    Activity activity = activityDAO.get(meetingID);

    // The key is chosen before the eligibility check, and an empty key would skip the message;
    // this call also sets the location flag that the invitation parameters read later.
    determineMessageTypeForInvitationMeeting(activity);

    if (isElgibleToGenerateMessage(activity)
      && !StringUtil.isNullOrEmpty(meetingMessageToBeDisplayed)) {

      // The attendee's related ID is a string parsed as a long; a non-numeric value makes
      // Long.parseLong throw NumberFormatException.
      ConcernRole concernRole =
        concernRoleDAO.get(Long.parseLong(meetingAttendee
          .getAttendeeRelatedID()));

      createParticipantMessageForMeetingInvitation(activity, concernRole);
    }
  }

  /**
   * Sends update messages only when the exact start or end instant or the location name differs
   * from the old details.
   */
  @Override
  public void createMeetingUpdateMessage(MeetingDetails newMeetingDetails,
    MeetingDetails oldMeetingDetails) throws AppException,
    InformationalException {

    // Must come first: isMeetingDateTimeModified and isMeetingLocationModified read this field in
    // the check below.
    preModifyMeetingDetails = oldMeetingDetails;

    Activity activity = activityDAO.get(newMeetingDetails.getMeetingID());

    // This gate uses exact date-time equality, while the all-day branches later use date-level
    // checks; an all-day meeting whose only change is the time of day passes here, but then gets
    // an empty key and no message.
    if (isElgibleToGenerateMessage(activity)
      && (isMeetingDateTimeModified(activity) || isMeetingLocationModified(activity))) {

      createMeetingUpdateMessage(activity);
    }
  }

  /**
   * Cancellation uses only the activity's current values and does not need
   * preModifyMeetingDetails.
   */
  @Override
  public void createMeetingCancellationMessage(MeetingDetails meetingDetails)
    throws AppException, InformationalException {

    Activity activity = activityDAO.get(meetingDetails.getMeetingID());

    if (isElgibleToGenerateMessage(activity)) {

      createMeetingCancellationMessage(activity);
    }
  }

  /**
   * Compares the calendar days of start and end, so a meeting from 09:00 to 17:00 on the same day
   * counts as same-date, while one from 22:00 to 01:00 the next day does not.
   */
  private boolean isActivityStartAndEndDatesSame(Activity activity) {

    return getDate(activity.getDateTimeRange().start())
      .equals(getDate(activity.getDateTimeRange().end()));
  }

  /**
   * This is a substring test on the raw property text, so a type code matches if it appears
   * anywhere in that string.
   */
  private boolean isElgibleToGenerateMessage(Activity activity) {

    if (Configuration
      .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_MEETING_ACTIVITY_TYPES_TO_GENERATE_MESSAGES)
      .contains(activity.getActivityType().getCode())) {

      return true;
    }
    return false;
  }

  /**
   * By Java precedence this reads (location set and its ID non-zero) or a free-text location name
   * present; either source counts as specified.
   */
  private boolean isMeetingLocationSpecified(Activity activity)
    throws AppException, InformationalException {

    if (null != activity.getLocation() && 0 != activity.getLocation().getID()
      || !StringUtil.isNullOrEmpty(activity.getLocationName())) {

      return true;
    }
    return false;

  }

  /**
   * Picks one of four keys from the location and contact flags. For example, a 10:00 to 11:00
   * meeting with a location and an organizer email gives
   * Non.Allday.Meeting.Invitation.WithLocationAndContact.
   */
  private void determineMessageTypeForNonAllDayInvitationMeetingSameDates()
    throws AppException, InformationalException {

    if (!isMeetingLocationSpecified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Invitation.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Invitation.WithNoContact";

      }

    } else if (isMeetingOrganizerContactDetailsFound) {

      meetingMessageToBeDisplayed =
        "Non.Allday.Meeting.Invitation.WithLocationAndContact";

    } else {

      meetingMessageToBeDisplayed =
        "Non.Allday.Meeting.Invitation.WithLocationAndNoContact";
    }

  }

  /**
   * Same four-way choice as the other invitation branches, using the DiffDate keys for all-day
   * meetings that span several days.
   */
  private void determineMessageTypeForAlldayInvitationMeetingWithDifferentDates()
    throws AppException, InformationalException {

    if (!isMeetingLocationSpecified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Invitation.DiffDate.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Invitation.DiffDate.WithNoContact";
      }

    } else if (isMeetingOrganizerContactDetailsFound) {

      meetingMessageToBeDisplayed =
        "Allday.Meeting.Invitation.DiffDate.WithLocationAndContact";

    } else {

      meetingMessageToBeDisplayed =
        "Allday.Meeting.Invitation.DiffDate.WithLocationAndNoContact";
    }

  }

  private void determineMessageTypeForNonAlldayInvitationMeetingDifferentDates()
    throws AppException, InformationalException {

    if (!isMeetingLocationSpecified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Invitation.DiffDate.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Invitation.DiffDate.WithNoContact";
      }

    } else if (isMeetingOrganizerContactDetailsFound) {

      meetingMessageToBeDisplayed =
        "Non.Allday.Meeting.Invitation.DiffDate.WithLocationAndContact";

    } else {

      meetingMessageToBeDisplayed =
        "Non.Allday.Meeting.Invitation.DiffDate.WithLocationAndNoContact";
    }

  }

  /**
   * Uses exact date-time checks, so any change of time, even on the same days, selects a DateTime
   * key; if neither date-time nor location changed, the key stays empty.
   */
  private void determineMessageTypeForNonAlldayUpdateMeetingDifferentDates(
    Activity activity) throws AppException, InformationalException {

    if (isMeetingDateTimeAndLocationModified(activity)) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTimeLocation.WithContact.ForDiffDate";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTimeLocation.WithNoContact.ForDiffDate";
      }

    } else if (isMeetingDateTimeModified(activity)) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTime.WithContact.ForDiffDate";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTime.WithNoContact.ForDiffDate";
      }
    } else if (isMeetingLocationModified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.Location.WithContact.ForDiffDate";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.Location.WithNoContact.ForDiffDate";

      }
    }

  }

  private void determineMessageTypeForAlldayInvitationMeetingWithSameDates()
    throws AppException, InformationalException {

    if (!isMeetingLocationSpecified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Invitation.SameDate.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Invitation.SameDate.WithNoContact";

      }
    } else if (isMeetingOrganizerContactDetailsFound) {

      meetingMessageToBeDisplayed =
        "Allday.Meeting.Invitation.SameDate.WithLocationAndContact";

    } else {

      meetingMessageToBeDisplayed =
        "Allday.Meeting.Invitation.SameDate.WithLocationAndNoContact";
    }
  }

  /**
   * Exact comparison: moving the start from 10:00 to 10:30 on the same day counts as modified.
   */
  private boolean isMeetingDateTimeModified(Activity activity) {

    if (activity.getDateTimeRange().start()
      .equals(preModifyMeetingDetails.getStartDateTime())
      && activity.getDateTimeRange().end()
        .equals(preModifyMeetingDetails.getEndDateTime())) {

      return false;
    }
    return true;
  }

  /**
   * Compares only the calendar days of start and end, so a time-only change on the same days
   * returns false.
   */
  private boolean isMeetingDatesModified(Activity activity) {

    if (getDate(activity.getDateTimeRange().start())
      .equals(getDate(preModifyMeetingDetails.getStartDateTime()))
      && getDate(activity.getDateTimeRange().end())
        .equals(getDate(preModifyMeetingDetails.getEndDateTime()))) {

      return false;
    }
    return true;

  }

  /**
   * Compares the resolved location name with the old details' location string; an unchanged
   * location with no name gives "" on both sides and counts as unchanged, while a null old
   * location always counts as changed.
   */
  private boolean isMeetingLocationModified(Activity activity)
    throws AppException, InformationalException {

    if (!getLocation(activity).equals(preModifyMeetingDetails.getLocation())) {
      return true;
    }
    return false;
  }

  /**
   * Both the exact date-time and the location must differ; used for the combined DateTimeLocation
   * keys of non-all-day meetings.
   */
  private boolean isMeetingDateTimeAndLocationModified(Activity activity)
    throws AppException, InformationalException {

    if (isMeetingDateTimeModified(activity)
      && isMeetingLocationModified(activity)) {
      return true;
    }
    return false;

  }

  /**
   * Date-level counterpart of isMeetingDateTimeAndLocationModified, used for the all-day combined
   * keys.
   */
  private boolean isMeetingDatesAndLocationModified(Activity activity)
    throws AppException, InformationalException {

    if (isMeetingDatesModified(activity)
      && isMeetingLocationModified(activity)) {
      return true;
    }
    return false;

  }

  /**
   * Computes the contact and location flags once, then selects a key by all-day status and whether
   * start and end fall on the same day.
   */
  private void determineMessageTypeForInvitationMeeting(Activity activity)
    throws AppException, InformationalException {

    // The field keeps the previous call's key, so clearing it keeps a stale key from being reused
    // if no branch assigns one.
    meetingMessageToBeDisplayed = "";
    isMeetingOrganizerContactDetailsFound =
      isMeetingOrganizerContactDetailsFound(activity);
    isMeetingLocationSpecified = isMeetingLocationSpecified(activity);

    if (!activity.isAllDay()) {

      if (isActivityStartAndEndDatesSame(activity)) {

        determineMessageTypeForNonAllDayInvitationMeetingSameDates();
      } else {

        determineMessageTypeForNonAlldayInvitationMeetingDifferentDates();
      }

    } else if (isActivityStartAndEndDatesSame(activity)) {

      determineMessageTypeForAlldayInvitationMeetingWithSameDates();
    } else {

      determineMessageTypeForAlldayInvitationMeetingWithDifferentDates();
    }

  }

  /**
   * Only an internal organizer is checked; an external organizer or no organizer counts as no
   * contact details.
   */
  private boolean isMeetingOrganizerContactDetailsFound(Activity activity) {

    User user = activity.getUser();

    if (null != user && !user.isExternalUser()) {

      // The cast relies on the isExternalUser check above, which guarantees the user is an
      // internal one.
      InternalUser internalUser = (InternalUser) user;

      return MeetingMessageUtils.isOrganizerContactNumberFound(internalUser)
        || MeetingMessageUtils.isOrganizerEmailAddressFound(internalUser);
    }
    return false;

  }

  /**
   * Caches the contact, combined date-and-location and location-change flags before branching,
   * since both the key choice and the later parameter methods read them.
   */
  private void determineMessageTypeForUpdateMeeting(Activity activity)
    throws AppException, InformationalException {

    meetingMessageToBeDisplayed = "";

    isMeetingOrganizerContactDetailsFound =
      isMeetingOrganizerContactDetailsFound(activity);

    // Computed with date-level comparison; the non-all-day branches ignore this field and run
    // their own exact check.
    isMeetingDatesAndLocationModified =
      isMeetingDatesAndLocationModified(activity);

    isMeetingLocationModified = isMeetingLocationModified(activity);

    if (!activity.isAllDay()) {

      if (isActivityStartAndEndDatesSame(activity)) {

        determineMessageTypeForNonAllDayUpdateMeeting(activity);

      } else {

        determineMessageTypeForNonAlldayUpdateMeetingDifferentDates(activity);
      }

    } else if (isActivityStartAndEndDatesSame(activity)) {

      determineMessageTypeForAlldayUpdateMeetingWithSameDates(activity);
    } else {

      determineMessageTypeForAlldayUpdateMeetingWithDifferentDates(activity);
    }

  }

  /**
   * Cancellation keys depend only on all-day status, same or different dates (all-day only) and
   * contact details; location is not considered.
   */
  private void determineMessageTypeForCancelledMeeting(Activity activity)
    throws AppException, InformationalException {

    meetingMessageToBeDisplayed = "";

    isMeetingOrganizerContactDetailsFound =
      isMeetingOrganizerContactDetailsFound(activity);

    if (!activity.isAllDay()) {

      determineMessageTypeForNonAllDayCancelledMeeting();

    } else {

      determineMessageTypeForAlldayCancelledMeeting(activity);
    }

  }

  /**
   * Checks run in priority order: dates and location together, then dates only, then location
   * only. For example, an all-day meeting moved from 3 to 4 in the same location gives
   * Allday.Meeting.Update.Date.WithContact.ForSameDate when the organizer has contact details.
   */
  private void determineMessageTypeForAlldayUpdateMeetingWithSameDates(
    Activity activity) throws AppException, InformationalException {

    if (isMeetingDatesAndLocationModified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.DateTimeLocation.WithContact.ForSameDate";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.DateTimeLocation.WithNoContact.ForSameDate";
      }

    } else if (isMeetingDatesModified(activity)) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Date.WithContact.ForSameDate";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Date.WithNoContact.ForSameDate";
      }

    } else if (isMeetingLocationModified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Location.WithContact.ForSameDate";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Location.WithNoContact.ForSameDate";
      }
    }

  }

  /**
   * The same-date test here decides between the SameDate and DiffDate cancellation keys, and the
   * same test decides the date parameters later.
   */
  private void determineMessageTypeForAlldayCancelledMeeting(Activity activity)
    throws AppException, InformationalException {

    if (isActivityStartAndEndDatesSame(activity)) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Cancellation.SameDate.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Cancellation.SameDate.WithNoContact";
      }

    } else if (isMeetingOrganizerContactDetailsFound) {

      meetingMessageToBeDisplayed =
        "Allday.Meeting.Cancellation.DiffDate.WithContact";

    } else {

      meetingMessageToBeDisplayed =
        "Allday.Meeting.Cancellation.DiffDate.WithNoContact";
    }

  }

  private void determineMessageTypeForAlldayUpdateMeetingWithDifferentDates(
    Activity activity) throws AppException, InformationalException {

    if (isMeetingDatesAndLocationModified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.DateTimeLocation.WithContact.ForDiffDate";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.DateTimeLocation.WithNoContact.ForDiffDate";
      }

    } else if (isMeetingDatesModified(activity)) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Date.WithContact.ForDiffDate";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Date.WithNoContact.ForDiffDate";
      }

    } else if (isMeetingLocationModified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Location.WithContact.ForDiffDate";

      } else {

        meetingMessageToBeDisplayed =
          "Allday.Meeting.Update.Location.WithNoContact.ForDiffDate";
      }
    }

  }

  /**
   * Same priority order as the other update branches, but with exact date-time checks, so a time
   * shift alone selects a DateTime key.
   */
  private void determineMessageTypeForNonAllDayUpdateMeeting(Activity activity)
    throws AppException, InformationalException {

    if (isMeetingDateTimeAndLocationModified(activity)) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTimeLocation.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTimeLocation.WithNoContact";
      }
    } else if (isMeetingDateTimeModified(activity)) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTime.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.DateTime.WithNoContact";
      }
    } else if (isMeetingLocationModified) {

      if (isMeetingOrganizerContactDetailsFound) {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.Location.WithContact";

      } else {

        meetingMessageToBeDisplayed =
          "Non.Allday.Meeting.Update.Location.WithNoContact";
      }
    }

  }

  /**
   * Non-all-day cancellations use a single key pair regardless of dates, chosen only by the
   * contact flag.
   */
  private void determineMessageTypeForNonAllDayCancelledMeeting()
    throws AppException, InformationalException {

    if (isMeetingOrganizerContactDetailsFound) {

      meetingMessageToBeDisplayed =
        "Non.Allday.Meeting.Cancellation.WithContact";

    } else {

      meetingMessageToBeDisplayed =
        "Non.Allday.Meeting.Cancellation.WithNoContact";
    }

  }

  /**
   * Builds the common fields of a meeting message; the key in meetingMessageToBeDisplayed must
   * already be determined, since it is copied into the message property.
   */
  private ParticipantMessage setParticipantMessageDetails(
    ConcernRole concernRole, Activity activity)
    throws AppException, InformationalException {

    ParticipantMessage participantMessage = participantMessageDAO.newInstance();
    participantMessage.setMessageType(ParticipantMessageTypeEntry.MEETING);
    // The activity ID is cast to Long; this related ID plus the MEETING type and concern role is
    // what the update and cancellation paths use to find earlier messages.
    participantMessage.setRelatedID((Long) activity.getID());
    participantMessage.setConcernRole(concernRole);
    participantMessage.setPropertyFileName(
      "CitizenMessageMeetingMessages");
    // Done before setting the property so all common fields are set before the caller adds
    // effective time, title and image.
    setExpiryDateTime(activity, participantMessage);
    participantMessage.setMessageProperty(meetingMessageToBeDisplayed);

    return participantMessage;
  }

  /**
   * An all-day single-day meeting gets 24 extra hours after its end; every other meeting expires
   * exactly at its end instant.
   */
  private void setExpiryDateTime(Activity activity,
    ParticipantMessage participantMessage) {

    if (activity.isAllDay() && isActivityStartAndEndDatesSame(activity)) {

      participantMessage
        .setExpiryDateTime(activity.getDateTimeRange().end().addTime(24, 0, 0));

    } else {
      participantMessage
        .setExpiryDateTime(activity.getDateTimeRange().end());

    }
  }

  /**
   * Builds one invitation per linked attendee; if the chosen key is empty, no attendee list is
   * read and nothing is stored.
   */
  private void createMeetingInvitationMessage(Activity activity)
    throws InformationalException, AppException {

    determineMessageTypeForInvitationMeeting(activity);

    if (!StringUtil.isNullOrEmpty(meetingMessageToBeDisplayed)) {

      List<ActivityAttendee> activityAttendeeList =
        activity.listAttendees();

      for (ActivityAttendee activityAttendee : activityAttendeeList) {

        // Attendees without a linked citizen account, including internal users, are skipped.
        if (isLinkedUser(activityAttendee)) {

          createParticipantMessageForMeetingInvitation(activity,
            activityAttendee.getConcernRole());
        }
      }
    }

  }

  /**
   * The key in meetingMessageToBeDisplayed must already be set, because
   * setParticipantMessageDetails copies it.
   */
  private void createParticipantMessageForMeetingInvitation(
    Activity activity, ConcernRole concernRole)
    throws InformationalException, AppException {

    ParticipantMessage participantMessage =
      setParticipantMessageDetails(concernRole, activity);

    // Configured days are converted to hours; with 3 days, a meeting starting at 09:00 on day 10
    // becomes effective at 09:00 on day 7.
    int priorDaysInHour = getEffectiveDaysForMeetingMessage();

    participantMessage.setEffectiveDateTime(
      activity.getDateTimeRange().start().addTime(-priorDaysInHour, 0, 0));

    setMessageTitle(participantMessage, "Meeting.Invitation.Title");

    participantMessage.setImage(resourceStoreHelper.getPropertyValue(
      "CitizenMessageMeetingMessages",
      "Meeting.Invitation.Image"));

    // The message is inserted before its parameters are added, and the parameter methods attach
    // records to this stored message.
    participantMessage.insert();

    setParamsForInvitationMeetingMessage(participantMessage, activity);

    setParamForMeetingMessageTitle(participantMessage, activity);

  }

  /**
   * Same attendee loop as invitations, but each per-attendee step replaces any earlier meeting
   * message.
   */
  private void createMeetingUpdateMessage(Activity activity)
    throws InformationalException, AppException {

    determineMessageTypeForUpdateMeeting(activity);

    if (!StringUtil.isNullOrEmpty(meetingMessageToBeDisplayed)) {

      List<ActivityAttendee> activityAttendeeList =
        activity.listAttendees();

      for (ActivityAttendee activityAttendee : activityAttendeeList) {

        if (isLinkedUser(activityAttendee)) {

          createParticipantMessageForMeetingUpdate(activity,
            activityAttendee.getConcernRole());
        }
      }
    }

  }

  /**
   * Same attendee loop for cancellations; each per-attendee step decides whether a cancellation is
   * actually posted.
   */
  private void createMeetingCancellationMessage(Activity activity)
    throws InformationalException, AppException {

    determineMessageTypeForCancelledMeeting(activity);

    if (!StringUtil.isNullOrEmpty(meetingMessageToBeDisplayed)) {

      List<ActivityAttendee> activityAttendeeList =
        activity.listAttendees();

      for (ActivityAttendee activityAttendee : activityAttendeeList) {

        if (isLinkedUser(activityAttendee)) {

          createParticipantMessageForMeetingCancellation(activity,
            activityAttendee.getConcernRole());
        }
      }
    }

  }

  /**
   * Only PERSON concern roles get update messages; a null role or any other type is skipped
   * entirely.
   */
  private void createParticipantMessageForMeetingUpdate(Activity activity,
    ConcernRole concernRole) throws InformationalException, AppException {

    if (null != concernRole && CONCERNROLETYPEEntry.PERSON
      .equals(concernRole.getConcernRoleType())) {

      ParticipantMessage existingParticipantMessage =
        getParticipantMessageByRelatedIDTypeAndConcernRole(concernRole,
          (Long) activity.getID());

      // Removing the earlier message for this meeting and person first means the update takes its
      // place instead of appearing next to it.
      if (null != existingParticipantMessage) {

        existingParticipantMessage.remove();
      }

      if (!StringUtil.isNullOrEmpty(meetingMessageToBeDisplayed)) {

        ParticipantMessage participantMessage =
          setParticipantMessageDetails(concernRole, activity);

        // Uses the new start time, so a rescheduled meeting's update becomes visible the
        // configured number of days before the new start.
        int priorDaysInHour = getEffectiveDaysForMeetingMessage();

        participantMessage.setEffectiveDateTime(
          activity.getDateTimeRange().start().addTime(-priorDaysInHour, 0, 0));

        setMessageTitle(participantMessage,
          "Meeting.Update.Title");

        participantMessage.setImage(resourceStoreHelper.getPropertyValue(
          "CitizenMessageMeetingMessages",
          "Meeting.Update.Image"));

        participantMessage.insert();

        setParamsForUpdateMeetingMessage(participantMessage, activity);

        setParamForMeetingMessageTitle(participantMessage, activity);

      }
    }
  }

  private int getEffectiveDaysForMeetingMessage() {

    int priorDaysInHour =
      24 * participantMessageConfig.getMeetingMessageEffectiveDays();
    return priorDaysInHour;
  }

  /**
   * Removes any earlier meeting message for this person and posts a cancellation that becomes
   * effective immediately, subject to the time check below.
   */
  private void createParticipantMessageForMeetingCancellation(Activity activity,
    ConcernRole concernRole) throws InformationalException, AppException {

    if (null != concernRole && CONCERNROLETYPEEntry.PERSON
      .equals(concernRole.getConcernRoleType())) {

      ParticipantMessage existingParticipantMessage =
        getParticipantMessageByRelatedIDTypeAndConcernRole(concernRole,
          (Long) activity.getID());

      // Starts from DateTime.kZeroDateTime and stays there when no earlier message exists.
      DateTime existingMessageEffectiveDateTime = DateTime.kZeroDateTime;

      if (null != existingParticipantMessage) {

        existingMessageEffectiveDateTime =
          existingParticipantMessage.getEffectiveDateTime();

        existingParticipantMessage.remove();
      }

      // If an earlier invitation was not yet effective, it is removed and no cancellation replaces
      // it; for example, an invitation due to appear tomorrow for a meeting cancelled today leaves
      // the person with no message.
      if (DateTime.getCurrentDateTime().after(existingMessageEffectiveDateTime)) {

        ParticipantMessage participantMessage =
          setParticipantMessageDetails(concernRole, activity);

        // Unlike invitations and updates, the effective time is now, not a number of days before
        // the start.
        participantMessage.setEffectiveDateTime(DateTime.getCurrentDateTime());

        setMessageTitle(participantMessage, "Meeting.Cancellation.Title");

        participantMessage.setImage(resourceStoreHelper.getPropertyValue(
          "CitizenMessageMeetingMessages",
          "Meeting.Cancellation.Image"));

        participantMessage.insert();

        setParamsForCancelledMeetingMessage(participantMessage, activity);

        setParamForMeetingMessageTitle(participantMessage, activity);

      }
    }
  }

  /**
   * Lookup by meeting ID, concern role and MEETING type; a null result means no earlier message.
   */
  private ParticipantMessage getParticipantMessageByRelatedIDTypeAndConcernRole(
    ConcernRole concernRole, long meetingID) {
    ParticipantMessage participantMessage =
      participantMessageDAO.readByRelatedIDTypeAndConcernRole(meetingID,
        concernRole, ParticipantMessageTypeEntry.MEETING);
    return participantMessage;
  }

  private void setMessageTitle(ParticipantMessage participantMessage,
    String messageTitle) {
    participantMessage.setTitleProperty(messageTitle);
  }

  /**
   * Every message type gets a meeting.subject parameter, added after the type-specific parameters.
   */
  private void setParamForMeetingMessageTitle(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException {

    participantMessage.addParameter(createMessageParameter(
      "meeting.subject",
      activity.getSubject()));
  }

  /**
   * Invitation parameters read the isMeetingLocationSpecified flag, so they depend on
   * determineMessageTypeForInvitationMeeting having run in this call.
   */
  private void setParamsForInvitationMeetingMessage(
    ParticipantMessage participantMessage, Activity activity)

    throws InformationalException, AppException {

    if (!activity.isAllDay()) {

      setParamsForNonAllDayInvitationMeeting(participantMessage, activity);

    } else {

      setParamsForAllDayInvitationMeeting(participantMessage, activity);
    }
  }

  /**
   * Branches the same way as determineMessageTypeForUpdateMeeting so the parameter set matches the
   * chosen key's placeholders.
   */
  private void setParamsForUpdateMeetingMessage(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    if (!activity.isAllDay()) {

      if (isActivityStartAndEndDatesSame(activity)) {

        setParamsForNonAllDayUpdateMeeting(participantMessage, activity);

      } else {

        setParamsForNonAllDayUpdateMeetingForDiffDates(participantMessage,
          activity);
      }

    } else if (isActivityStartAndEndDatesSame(activity)) {

      setParamsForAllDayUpdateMeetingWithSameDates(participantMessage,
        activity);

    } else {

      setParamsForAllDayUpdateMeetingWithDifferentDates(participantMessage,
        activity);
    }

  }

  /**
   * Cancellation parameters describe the meeting as it now stands and include no location.
   */
  private void setParamsForCancelledMeetingMessage(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    if (!activity.isAllDay()) {

      setParamsForNonAllDayCancelledMeeting(participantMessage, activity);

    } else {

      setParamsForAllDayCancelledMeeting(participantMessage, activity);
    }
  }

  /**
   * Each call creates and inserts a new Parameter record, so every message gets its own copies
   * even when values repeat.
   */
  private Parameter createMessageParameter(String paramName, String paramValue)
    throws InformationalException {

    Parameter parameter = parameterDAO.newInstance();
    parameter.setName(paramName);
    parameter.setValue(paramValue);
    parameter.insert();
    return parameter;
  }

  /**
   * Old values go under meeting.* names and new ones under meeting.rescheduled.*; the location is
   * always set, either as the rescheduled value or the unchanged current one.
   */
  private void setParamsForNonAllDayUpdateMeeting(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    setParamForMeetingTime(participantMessage,
      preModifyMeetingDetails.getStartDateTime(),
      preModifyMeetingDetails.getEndDateTime());

    setParamForMeetingDate(participantMessage,
      preModifyMeetingDetails.getStartDateTime());

    if (isMeetingDateTimeModified(activity)) {

      setParamsForRescheduledMeetingTime(participantMessage, activity);

      setParamForRescheduledMeetingDate(participantMessage, activity);
    }

    // Reads the cached field from determineMessageTypeForUpdateMeeting rather than comparing the
    // locations again.
    if (isMeetingLocationModified) {

      setParamForRescheduledMeetingLocation(participantMessage,
        activity);

    } else {

      setParamForMeetingLocation(participantMessage, activity);
    }

  }

  /**
   * Unlike the same-date variant, an unchanged location adds no location parameter here.
   */
  private void setParamsForNonAllDayUpdateMeetingForDiffDates(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    setParamForMeetingTime(participantMessage,
      preModifyMeetingDetails.getStartDateTime(),
      preModifyMeetingDetails.getEndDateTime());

    setParamForMeetingDateRange(participantMessage,
      preModifyMeetingDetails.getStartDateTime(),
      preModifyMeetingDetails.getEndDateTime());

    if (isMeetingDateTimeModified(activity)) {

      setParamsForRescheduledMeetingTime(participantMessage, activity);

      setParamForRescheduledMeetingDateRange(participantMessage, activity);
    }

    // Only a changed location adds a parameter for multi-day non-all-day updates.
    if (isMeetingLocationModified) {

      setParamForRescheduledMeetingLocation(participantMessage,
        activity);
    }

  }

  /**
   * Always uses a single meeting.date taken from the start, even when the meeting ends on a later
   * day.
   */
  private void setParamsForNonAllDayCancelledMeeting(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    setParamForMeetingTime(participantMessage,
      activity.getDateTimeRange().start(), activity.getDateTimeRange().end());

    setParamForMeetingDate(participantMessage,
      activity.getDateTimeRange().start());

  }

  /**
   * All-day updates carry no times; the rescheduled date is added only on a date-level change.
   */
  private void setParamsForAllDayUpdateMeetingWithSameDates(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    setParamForMeetingDate(participantMessage,
      preModifyMeetingDetails.getStartDateTime());

    if (isMeetingDatesModified(activity)) {

      setParamForRescheduledMeetingDate(participantMessage,
        activity);
    }

    if (isMeetingLocationModified) {

      setParamForRescheduledMeetingLocation(participantMessage,
        activity);
    }

  }

  /**
   * Matches the SameDate or DiffDate key choice: one date for a single-day meeting, otherwise a
   * start and end date.
   */
  private void setParamsForAllDayCancelledMeeting(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    if (isActivityStartAndEndDatesSame(activity)) {

      setParamForMeetingDate(participantMessage,
        activity.getDateTimeRange().start());
    } else {
      setParamForMeetingDateRange(participantMessage,
        activity.getDateTimeRange().start(), activity.getDateTimeRange().end());
    }
  }

  /**
   * Old date range always, plus the new range only when the days changed, plus the new location
   * only when it changed.
   */
  private void setParamsForAllDayUpdateMeetingWithDifferentDates(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    setParamForMeetingDateRange(participantMessage,
      preModifyMeetingDetails.getStartDateTime(),
      preModifyMeetingDetails.getEndDateTime());

    if (isMeetingDatesModified(activity)) {

      setParamForRescheduledMeetingDateRange(participantMessage,
        activity);
    }

    if (isMeetingLocationModified) {

      setParamForRescheduledMeetingLocation(participantMessage,
        activity);
    }

  }

  /**
   * Times are always included for non-all-day invitations; the date shape follows the same-date
   * test, and location only when one is specified.
   */
  private void setParamsForNonAllDayInvitationMeeting(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    setParamForMeetingTime(participantMessage,
      activity.getDateTimeRange().start(), activity.getDateTimeRange().end());

    if (isActivityStartAndEndDatesSame(activity)) {

      setParamForMeetingDate(participantMessage,
        activity.getDateTimeRange().start());

    } else {

      setParamForMeetingDateRange(participantMessage,
        activity.getDateTimeRange().start(), activity.getDateTimeRange().end());
    }
    if (isMeetingLocationSpecified) {

      setParamForMeetingLocation(participantMessage, activity);

    }

  }

  /**
   * Same as the non-all-day invitation parameters but without start and end times.
   */
  private void setParamsForAllDayInvitationMeeting(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    if (isActivityStartAndEndDatesSame(activity)) {

      setParamForMeetingDate(participantMessage,
        activity.getDateTimeRange().start());

    } else {

      setParamForMeetingDateRange(participantMessage,
        activity.getDateTimeRange().start(), activity.getDateTimeRange().end());
    }

    if (isMeetingLocationSpecified) {

      setParamForMeetingLocation(participantMessage, activity);

    }

  }

  /**
   * Holds the current (new) location name, since the activity already carries the updated values.
   */
  private void setParamForRescheduledMeetingLocation(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    participantMessage.addParameter(createMessageParameter(
      "meeting.rescheduled.location",
      getLocation(activity)));
  }

  private void setParamForMeetingLocation(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException, AppException {

    participantMessage.addParameter(createMessageParameter(
      "meeting.location",
      getLocation(activity)));
  }

  /**
   * Prefers the name of a linked location record with a non-zero ID, then the free-text location
   * name, and otherwise returns "" rather than null.
   */
  private String getLocation(Activity activity)
    throws AppException, InformationalException {

    String locationName = "";
    if (null != activity.getLocation() && 0 != activity.getLocation().getID()) {

      locationName = activity.getLocation().getName();

    } else if (!StringUtil.isNullOrEmpty(activity.getLocationName())) {

      locationName = activity.getLocationName();
    }

    return locationName;
  }

  /**
   * Only the new start date is used, matching the single-date placeholder of same-date keys.
   */
  private void setParamForRescheduledMeetingDate(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException {

    participantMessage.addParameter(createMessageParameter(
      "meeting.rescheduled.date",
      getDate(activity.getDateTimeRange().start()).toString()));
  }

  private void setParamForMeetingDate(ParticipantMessage participantMessage,
    DateTime meetingDateTime) throws InformationalException {

    participantMessage.addParameter(createMessageParameter(
      "meeting.date",
      getDate(meetingDateTime).toString()));

  }

  private void setParamForMeetingDateRange(
    ParticipantMessage participantMessage, DateTime startDateTime,
    DateTime endDateTime) throws InformationalException {

    // Stored as the string form of the date-level value from getDate.
    participantMessage.addParameter(createMessageParameter(
      "meeting.start.date",
      getDate(startDateTime).toString()));

    participantMessage.addParameter(createMessageParameter(
      "meeting.end.date",
      getDate(endDateTime).toString()));

  }

  private void setParamForRescheduledMeetingDateRange(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException {

    participantMessage.addParameter(createMessageParameter(
      "meeting.rescheduled.start.date",
      getDate(activity.getDateTimeRange().start()).toString()));

    participantMessage.addParameter(createMessageParameter(
      "meeting.rescheduled.end.date",
      getDate(activity.getDateTimeRange().end()).toString()));

  }

  /**
   * New start and end times, formatted the same way as the original times.
   */
  private void setParamsForRescheduledMeetingTime(
    ParticipantMessage participantMessage, Activity activity)
    throws InformationalException {

    participantMessage.addParameter(createMessageParameter(
      "meeting.rescheduled.start.time",
      getTime(activity.getDateTimeRange().start().getCalendar())));

    participantMessage.addParameter(createMessageParameter(
      "meeting.rescheduled.end.time",
      getTime(activity.getDateTimeRange().end().getCalendar())));

  }

  /**
   * Both times use getTime's 12-hour format with the locale's AM/PM markers.
   */
  private void setParamForMeetingTime(ParticipantMessage participantMessage,
    DateTime startDateTime, DateTime endDateTime)
    throws InformationalException {

    participantMessage.addParameter(
      createMessageParameter("meeting.start.time",
        getTime(startDateTime.getCalendar())));

    participantMessage.addParameter(
      createMessageParameter("meeting.end.time",
        getTime(endDateTime.getCalendar())));

  }

  /**
   * Builds a zero-padded 12-hour hh:mm time followed by the locale's AM/PM marker. For example,
   * 13:05 gives HOUR 1 and MINUTE 5, so "01:05" plus the PM string, while 00:00 gives "12:00" plus
   * the AM string.
   */
  private String getTime(Calendar calendar) {

    StringBuffer timeBuffer = new StringBuffer();

    // Calendar.HOUR reports noon and midnight as 0 on the 12-hour clock
    int hourOfHalfDay = calendar.get(Calendar.HOUR);
    String hour = String.valueOf(0 == hourOfHalfDay ? 12 : hourOfHalfDay);

    // Pads single-digit hours so 9 becomes "09"; 10 to 12 already have two digits.
    if (hour.length() == 1) {

      timeBuffer.append(0);

    }

    timeBuffer.append(hour);
    timeBuffer.append(":");

    String minute = String.valueOf(calendar.get(Calendar.MINUTE));

    // Pads single-digit minutes so 5 becomes "05".
    if (minute.length() == 1) {

      timeBuffer.append(0);

    }

    timeBuffer.append(minute);

    timeBuffer.append(" ");

    // The marker comes from the transaction's program locale, not from the calendar's locale.
    Locale locale =
      ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());

    DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
    // DateFormatSymbols returns the AM string at index 0 and the PM string at index 1.
    String[] ampmStrings = dateFormatSymbols.getAmPmStrings();

    if (Calendar.AM == calendar.get(Calendar.AM_PM)) {

      timeBuffer.append(ampmStrings[0]);

    } else {

      timeBuffer.append(ampmStrings[1]);

    }

    return timeBuffer.toString();
  }

  /**
   * Converts the DateTime's calendar into the program's Date type; callers use it wherever a
   * calendar day, not an instant, is compared or shown.
   */
  private Date getDate(DateTime dateTime) {

    Calendar calendar = dateTime.getCalendar();

    return Date.getFromJavaUtilDate(calendar.getTime());

  }

  /**
   * Only an external user with a linked citizen workspace account qualifies; internal users and
   * attendees with no user return false.
   */
  private Boolean isLinkedUser(ActivityAttendee activityAttendee)
    throws AppException, InformationalException {

    User user = activityAttendee.getUser();

    if (null != user && user.isExternalUser()) {

      return citizenWorkspaceAccountManager
        .hasLinkedAccount(activityAttendee.getConcernRole());
    }

    return false;
  }
}
