/*
 * Supplies new AppExceptions for the three PUBLICUSERSECURITY catalog entries. None takes
 * arguments, and each is returned for the caller to throw.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.PUBLICUSERSECURITY;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class PUBLICUSERSECURITYExceptionCreator {

  private PUBLICUSERSECURITYExceptionCreator() {
  }

  public static AppException ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION() {
    return new AppException(PUBLICUSERSECURITY.ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION)
      ;
  }

  /**
   * The missing-password and missing-username factories are built the same way, each wrapping only
   * its constant.
   */
  public static AppException ERR_NO_PASSWORD() {
    return new AppException(PUBLICUSERSECURITY.ERR_NO_PASSWORD);
  }

  public static AppException ERR_NO_USERNAME() {
    return new AppException(PUBLICUSERSECURITY.ERR_NO_USERNAME);
  }
}
