/*
 * Creates AppExceptions for the two SCREENINGTYPE catalog entries, each carrying one caller value
 * attached with arg.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.SCREENINGTYPE;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class SCREENINGTYPEExceptionCreator {

  private SCREENINGTYPEExceptionCreator() {
  }

  /**
   * The filter-script and screening-script factories differ only in the constant they wrap; each
   * gets a1 as its sole argument.
   */
  public static AppException ERR_REMOVE_IEG_SCRIPT_USED_AS_FILTER_SCRIPT(Object a1) {
    return new AppException(SCREENINGTYPE.ERR_REMOVE_IEG_SCRIPT_USED_AS_FILTER_SCRIPT).arg(a1);
  }

  public static AppException ERR_REMOVE_IEG_SCRIPT_USED_AS_SCREENING_SCRIPT(Object a1) {
    return new AppException(SCREENINGTYPE.ERR_REMOVE_IEG_SCRIPT_USED_AS_SCREENING_SCRIPT).arg(a1);
  }
}
