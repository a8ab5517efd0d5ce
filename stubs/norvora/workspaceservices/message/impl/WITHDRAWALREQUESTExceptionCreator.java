// Stand-in for the WITHDRAWALREQUEST exception creator.
package norvora.workspaceservices.message.impl;

import norvora.workspaceservices.message.WITHDRAWALREQUEST;
import norvora.util.exception.AppException;

public final class WITHDRAWALREQUESTExceptionCreator {

  private WITHDRAWALREQUESTExceptionCreator() {
  }

  public static AppException ERR_MANDATORY_FIRST_NAME() {
    return new AppException(WITHDRAWALREQUEST.ERR_MANDATORY_FIRST_NAME);
  }

  public static AppException ERR_MANDATORY_LAST_NAME() {
    return new AppException(WITHDRAWALREQUEST.ERR_MANDATORY_LAST_NAME);
  }

  public static AppException ERR_MANDATORY_PROGRAMS() {
    return new AppException(WITHDRAWALREQUEST.ERR_MANDATORY_PROGRAMS);
  }

  public static AppException ERR_MANDATORY_TERMS_AND_COND() {
    return new AppException(WITHDRAWALREQUEST.ERR_MANDATORY_TERMS_AND_COND);
  }
}
