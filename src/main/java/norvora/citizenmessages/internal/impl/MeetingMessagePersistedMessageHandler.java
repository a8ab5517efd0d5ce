package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.message.impl.MEETINGMESSAGEPERSISTEDMESSAGEHANDLERExceptionCreator;
import norvora.core.sl.fact.UserAccessFactory;
import norvora.core.sl.intf.UserAccess;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.core.sl.struct.ExternalUserKey;
import norvora.participant.impl.PhoneNumber;
import norvora.participantmessages.impl.PersistedMessageHandler;
import norvora.participantmessages.persistence.impl.ParticipantMessage;
import norvora.participantmessages.persistence.impl.ParticipantMessageDAO;
import norvora.piwrapper.activity.impl.Activity;
import norvora.piwrapper.activity.impl.ActivityDAO;
import norvora.piwrapper.user.impl.InternalUser;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

/**
 * An implementation of {@link PersistedMessageHandler} to handle
 * meeting messages before they are displayed.
 */
public class MeetingMessagePersistedMessageHandler
  implements PersistedMessageHandler {

  @Inject
  ActivityDAO activityDAO;

  @Inject
  ParticipantMessageDAO participantMessageDAO;

  @Inject
  ResourceStoreHelper resourceStoreHelper;

  @Override
  public void handle(ParticipantMessage persistedMessage,
    norvora.participantmessages.impl.ParticipantMessage messageObjectForDisplay)
  throws AppException, InformationalException {

    // Organiser details are added for every meeting message, before the type-specific description
    // is chosen.
    addMeetingOrganiserContactDetails(persistedMessage,
      messageObjectForDisplay);

    // Set Effective Date Description for each message for localized data.
    if (persistedMessage.getTitleProperty().equals(
      "Meeting.Invitation.Title")) {

      messageObjectForDisplay.setEffectiveDateTimeDescription(
        resourceStoreHelper.getPropertyValue(
          "CitizenMessageMeetingMessages",
          "EffectiveDate.Invitation.Description"));
    }

    if (persistedMessage.getTitleProperty().equals(
      "Meeting.Update.Title")) {

      messageObjectForDisplay.setEffectiveDateTimeDescription(
        resourceStoreHelper.getPropertyValue(
          "CitizenMessageMeetingMessages",
          "EffectiveDate.Update.Description"));
    }

    if (persistedMessage.getTitleProperty().equals(
      "Meeting.Cancellation.Title")) {

      messageObjectForDisplay.setEffectiveDateTimeDescription(
        resourceStoreHelper.getPropertyValue(
          "CitizenMessageMeetingMessages",
          "EffectiveDate.Cancellation.Description"));
    }

  }

  /**
   * If an internal user launches the secure message link for meeting
   * modification/ cancellation/ invitation, then only the details of the
   * meeting organiser will appear in the message
   *
   * @param persistedMessage
   * @param messageObjectForDisplay
   */
  public void addMeetingOrganiserContactDetails(
    ParticipantMessage persistedMessage,
    norvora.participantmessages.impl.ParticipantMessage messageObjectForDisplay) {

    // The related ID of a meeting message is taken to be an activity ID; the cast fails if the
    // stored record is some other kind.
    Activity activity =
      (Activity) activityDAO.get(persistedMessage.getRelatedID());

    // InternalUser for the activity
    InternalUser internalUser = getInternalUser(activity);

    // Add the organiser's name and contact details as message parameters.
    if (null != internalUser) {
      messageObjectForDisplay.addParameter(
        "contact.name",
        internalUser.getFullName());

      // Only set when some contact detail exists, so an empty string never reaches the message as
      // a parameter.
      String contactDetails = getInternalUserContactDetails(internalUser);
      if (!StringUtil.isNullOrEmpty(contactDetails)) {
        messageObjectForDisplay.addParameter(
          "contact.details",
          contactDetails);
      }
    } else if (null != activity.getUser()) {
      // Here the user is external; a missing user is skipped and no name is added, since
      // getInternalUser returns null for both cases.
      String externalUserName = getExternalUserName(activity.getUser().getUsername());
      if (!StringUtil.isNullOrEmpty(externalUserName)) {
        messageObjectForDisplay.addParameter(
          "contact.name",
          externalUserName);
      }
    }
  }

  /**
   * If a external user launches the secure message link for
   * meeting
   * modification/ cancellation/ invitation, then only the details of the
   * meeting organiser will appear in the message
   *
   * @param userName
   * @return User Name
   *
   */
  private String getExternalUserName(String userName) {

    UserAccess userAccessObj =
      UserAccessFactory.newInstance();
    ExternalUserKey externalUserKey = new ExternalUserKey();
    String externalUserName = null;
    externalUserKey.userKey.userName=userName;
    // Lookup failures are logged and swallowed so a missing external user only leaves the name
    // out, without blocking the message display.
    try {

    ExternalUserDetails externalUserDetails = userAccessObj.readExternalUser(externalUserKey.userKey);
    // An empty full name is treated like a failed lookup and yields null.
    if (!StringUtil.isNullOrEmpty(externalUserDetails.userDtls.fullName)) {
      externalUserName = externalUserDetails.userDtls.fullName;
    }
  } catch (AppException e) {
    Trace.kTopLevelLogger.error(MEETINGMESSAGEPERSISTEDMESSAGEHANDLERExceptionCreator.ERR_EXCEPTION_OCCURRED(getClass().getName()),
        e);
  } catch (InformationalException e) {
    Trace.kTopLevelLogger.error(MEETINGMESSAGEPERSISTEDMESSAGEHANDLERExceptionCreator.ERR_EXCEPTION_OCCURRED(getClass().getName()),
        e);
  }
  return externalUserName;
  }

  /**
   * Returns the contact details of the organizer.
   * @param internalUser
   * @return contactDetails
   */
  private String getInternalUserContactDetails(InternalUser internalUser) {

    String contactDetails = new String();

    // Both present gives "number separator email"; one present gives just that one; neither gives
    // an empty string.
    if (MeetingMessageUtils.isOrganizerContactNumberFound(internalUser) &&
      MeetingMessageUtils.isOrganizerEmailAddressFound(internalUser)) {

      StringBuffer contactDetailsBuffer = new StringBuffer();

      contactDetailsBuffer.append(getContactNumber(internalUser.getBusinessPhoneNumber()));
      contactDetailsBuffer.append(" ");

      // If the separator text cannot be read, the error is logged and the number and email are
      // still joined, with two spaces between them.
      try {
        contactDetailsBuffer.append(resourceStoreHelper.getPropertyValue(
          "CitizenMessageMeetingMessages",
          "Meeting.message.organizer.contact.details.separator"));
      } catch (AppException e) {
        Trace.kTopLevelLogger.error(MEETINGMESSAGEPERSISTEDMESSAGEHANDLERExceptionCreator.ERR_EXCEPTION_OCCURRED(getClass().getName()),
            e);
      } catch (InformationalException e) {
        Trace.kTopLevelLogger.error(MEETINGMESSAGEPERSISTEDMESSAGEHANDLERExceptionCreator.ERR_EXCEPTION_OCCURRED(getClass().getName()),
            e);
      }

      contactDetailsBuffer.append(" ");
      contactDetailsBuffer.append(internalUser.getEmailAddress()
          .getEmail());
      contactDetails = contactDetailsBuffer.toString();

    } else if (MeetingMessageUtils.isOrganizerContactNumberFound(internalUser)) {

      contactDetails = getContactNumber(internalUser.getBusinessPhoneNumber());

    } else if (MeetingMessageUtils.isOrganizerEmailAddressFound(internalUser)) {

      contactDetails = internalUser.getEmailAddress().getEmail();

    }
    return contactDetails;
  }


  /**
   * Check if the Activity is for an InternalUser and if so return the
   * InternalUser object for it.
   *
   * @param activity
   *
   * @return InternalUser; null if Activity not for InternalUser
   */
  private InternalUser getInternalUser(Activity activity) {

    User user = activity.getUser();

    // check if the activity is for a user and we have an internal user
    if (null != user && !user.isExternalUser()) {

      // Any user that is not external is assumed to be an InternalUser for this cast.
      return (InternalUser) user;
    }
    return null;
  }

  /**
   * Returns the contact number in a string format as <country code><space><area
   * code><space><phone number>
   *
   * @param phoneNumber
   *
   * @return contact number
   */

  private String getContactNumber(PhoneNumber phoneNumber) {

    // Formats as country code, area code and number separated by single spaces, for example "1 555
    // 1234567"; null parts appear as the text "null".
    StringBuffer phoneNumberString = new StringBuffer();
    phoneNumberString.append(phoneNumber.getCountryCode());
    phoneNumberString.append(" ");
    phoneNumberString.append(phoneNumber.getAreaCode());
    phoneNumberString.append(" ");
    phoneNumberString.append(phoneNumber.getNumber());
    return phoneNumberString.toString();
  }
}
