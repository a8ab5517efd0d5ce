package norvora.citizenmessages.internal.impl;

import norvora.piwrapper.user.impl.InternalUser;
import norvora.util.resources.StringUtil;

/**
 * Contains MeetingMessage related utility methods.
 */
public class MeetingMessageUtils {

  /**
   * If an internal user launches the secure message link for meeting
   * modification/ cancellation/ invitation, then only the details of the
   * meeting organiser will appear in the message. Returns true if the organiser
   * contact number exists for a given internal user
   *
   * @param internalUser
   */
  static boolean isOrganizerContactNumberFound(InternalUser internalUser) {

    // A phone number counts only if it exists, has a nonzero ID and a non-empty number, so unsaved
    // or blank records are ignored.
    if (null != internalUser.getBusinessPhoneNumber() &&
      0 != internalUser.getBusinessPhoneNumber().getID() &&
      !StringUtil.isNullOrEmpty(
          internalUser.getBusinessPhoneNumber().getNumber()))
    {
      return true;
    }
    return false;
  }

  /**
   * If an internal user launches the secure message link for meeting
   * modification/ cancellation/ invitation, then only the details of the
   * meeting organiser will appear in the message. Returns true if the organiser
   * email address exists for a given internal user
   *
   * @param internalUser
   */
  static boolean isOrganizerEmailAddressFound(InternalUser internalUser) {

    // An email counts only if it exists, has a nonzero ID and a non-empty address; the same rule
    // as for phone numbers.
    if (
      null != internalUser.getEmailAddress() &&
        0 != internalUser.getEmailAddress().getID() &&
          !StringUtil.isNullOrEmpty(
            internalUser.getEmailAddress().getEmail()))
    {
      return true;
    }
    return false;
  }

}
