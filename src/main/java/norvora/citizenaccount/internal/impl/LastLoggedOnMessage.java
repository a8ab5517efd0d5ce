package norvora.citizenaccount.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;

/**
 * Interface used for generating a localised message containing the "last logged on"
 * date for a user.
 * @see LastLoggedOnMessageImpl
 */
@ImplementedBy(LastLoggedOnMessageImpl.class)
public interface LastLoggedOnMessage {

  /**
   *
   * Generate a localised, end user facing string of text indicating when the last occurrence
   * of the user successfully logging in occurred.
   * @param dateTime the time and date value to build the message string from.
   * @return a String indicating the user's most recent log on occurrence.
   * @throws AppException
   * @throws InformationalException
   */
  public String getMessage(DateTime dateTime)
    throws AppException, InformationalException;

}
