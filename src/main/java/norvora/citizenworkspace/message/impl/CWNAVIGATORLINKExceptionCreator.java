/*
 * Supplies new AppExceptions for the two CWNAVIGATORLINK catalog entries: the wrong-user-type
 * entry gets one argument through arg, and the other gets none.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.CWNAVIGATORLINK;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class CWNAVIGATORLINKExceptionCreator {

  private CWNAVIGATORLINKExceptionCreator() {
  }

  /**
   * a1 is the single value attached to this entry.
   */
  public static AppException ERR_XRV_WRONG_USER_TYPE_FOR_NAVIGATOR_LINK(Object a1) {
    return new AppException(CWNAVIGATORLINK.ERR_XRV_WRONG_USER_TYPE_FOR_NAVIGATOR_LINK).arg(a1);
  }

  public static AppException ERR_XRV_WRONG_CONCERN_ROLE_TYPE_OR_STATUS() {
    return new AppException(CWNAVIGATORLINK.ERR_XRV_WRONG_CONCERN_ROLE_TYPE_OR_STATUS);
  }
}
