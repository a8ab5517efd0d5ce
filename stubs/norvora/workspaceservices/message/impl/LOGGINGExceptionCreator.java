// Stand-in for the LOGGING exception creator.
package norvora.workspaceservices.message.impl;

import norvora.workspaceservices.message.LOGGING;
import norvora.util.exception.AppException;

public final class LOGGINGExceptionCreator {

  private LOGGINGExceptionCreator() {
  }

  public static AppException SECURITY_VIOLATION_METHOD_INVOCATION_FOR_INCORRECT_USER(
      Object a1, Object a2, Object a3, Object a4) {
    return new AppException(LOGGING.SECURITY_VIOLATION_METHOD_INVOCATION_FOR_INCORRECT_USER)
      .arg(a1).arg(a2).arg(a3).arg(a4);
  }
}
