package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.ENCRYPTIONUTIL;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class ENCRYPTIONUTILExceptionCreator {

  private ENCRYPTIONUTILExceptionCreator() {
  }

  /**
   * Returns a new exception for the entry without throwing it.
   */
  public static AppException ERR_ENCRYPTION_FAILURE() {
    return new AppException(ENCRYPTIONUTIL.ERR_ENCRYPTION_FAILURE);
  }
}
