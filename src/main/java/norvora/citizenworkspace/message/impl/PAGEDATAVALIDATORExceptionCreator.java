/*
 * Returns new AppExceptions for the six PAGEDATAVALIDATOR catalog entries, with one static factory
 * each. None takes arguments, so every factory just wraps its constant and leaves the throw to the
 * caller.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.PAGEDATAVALIDATOR;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class PAGEDATAVALIDATORExceptionCreator {

  /**
   * Private: the class is used only through its static methods.
   */
  private PAGEDATAVALIDATORExceptionCreator() {
  }

  public static AppException ERR_FV_CURRENT_PASSWORD() {
    return new AppException(PAGEDATAVALIDATOR.ERR_FV_CURRENT_PASSWORD);
  }

  public static AppException ERR_FV_ERR_INVALID_USER_QUESTION_OR_ANSWER() {
    return new AppException(PAGEDATAVALIDATOR.ERR_FV_ERR_INVALID_USER_QUESTION_OR_ANSWER);
  }

  public static AppException ERR_FV_ERR_USER_PASSWORD_ERROR() {
    return new AppException(PAGEDATAVALIDATOR.ERR_FV_ERR_USER_PASSWORD_ERROR);
  }

  /**
   * This factory and the next two, all for new-password entries, differ only in which catalog
   * constant they wrap.
   */
  public static AppException ERR_FV_NEW_PASSWORD() {
    return new AppException(PAGEDATAVALIDATOR.ERR_FV_NEW_PASSWORD);
  }

  public static AppException ERR_FV_NEW_PASSWORD_TWICE() {
    return new AppException(PAGEDATAVALIDATOR.ERR_FV_NEW_PASSWORD_TWICE);
  }

  public static AppException ERR_FV_NEW_PASSWORD_UNCHANGED() {
    return new AppException(PAGEDATAVALIDATOR.ERR_FV_NEW_PASSWORD_UNCHANGED);
  }
}
