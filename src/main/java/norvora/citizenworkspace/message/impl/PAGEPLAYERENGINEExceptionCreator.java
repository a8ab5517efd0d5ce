/*
 * Creates AppExceptions for the two PAGEPLAYERENGINE catalog entries; ERR_INTERNAL carries one
 * caller value and ERR_UNKNOWN_PROCESS carries none.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.PAGEPLAYERENGINE;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class PAGEPLAYERENGINEExceptionCreator {

  private PAGEPLAYERENGINEExceptionCreator() {
  }

  public static AppException ERR_UNKNOWN_PROCESS() {
    return new AppException(PAGEPLAYERENGINE.ERR_UNKNOWN_PROCESS);
  }

  /**
   * a1 is attached with arg before the exception is returned.
   */
  public static AppException ERR_INTERNAL(Object a1) {
    return new AppException(PAGEPLAYERENGINE.ERR_INTERNAL).arg(a1);
  }
}
