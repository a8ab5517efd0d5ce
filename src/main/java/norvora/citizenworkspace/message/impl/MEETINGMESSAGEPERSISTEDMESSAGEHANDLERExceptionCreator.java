/*
 * Creates the AppException for the one MEETINGMESSAGEPERSISTEDMESSAGEHANDLER catalog entry,
 * attaching the caller's single value with arg.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.MEETINGMESSAGEPERSISTEDMESSAGEHANDLER;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class MEETINGMESSAGEPERSISTEDMESSAGEHANDLERExceptionCreator {

  private MEETINGMESSAGEPERSISTEDMESSAGEHANDLERExceptionCreator() {
  }

  /**
   * A new exception is built on every call; it is returned, not thrown.
   */
  public static AppException ERR_EXCEPTION_OCCURRED(Object a1) {
    return new AppException(MEETINGMESSAGEPERSISTEDMESSAGEHANDLER.ERR_EXCEPTION_OCCURRED).arg(a1);
  }
}
