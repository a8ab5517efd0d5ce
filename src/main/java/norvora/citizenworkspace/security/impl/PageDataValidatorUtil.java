package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.util.internal.impl.EncryptionUtilWrapper;
import norvora.util.exception.AppException;

/**
 * Holds util methods used by other {@link PageDataValidator} implementations.
 */
class PageDataValidatorUtil {

  /**
   * Decrypts the supplied string.
   *
   * @param value Value to be decrypted.
   *
   * @return Decrypted value.
   *
   * @throws AppException
   */
  static String decrypt(
    final String value)
    throws AppException {

    // Field values arrive encrypted from the page; callers decrypt only non-empty values, so empty
    // input is never passed here.
    return EncryptionUtilWrapper.decryptDBPassword(value);
  }


}
