/*
 * Static helpers that encrypt and decrypt a string with the EncryptionUtility from the Guice
 * injector, under a secret key built from a configuration property. Both read the key afresh on
 * every call, so a value decrypts back only while that property still holds the value it had at
 * encryption.
 */
package norvora.citizenworkspace.util.internal.impl;

import norvora.citizenworkspace.util.impl.EncryptionUtility;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * Encrypts the passwords kept in page player state and handed to the client, with the key of the
 * setting norvora.citizenworkspace.encryption.key.
 */
public final class EncryptionUtilWrapper {

  private EncryptionUtilWrapper() {
  }

  public static String encryptDBPassword(String password) throws AppException {
    final EncryptionUtility utility = utility();
    return utility.encrypt(password, utility.getSecretKey(key()));
  }

  public static String decryptDBPassword(String encrypted) throws AppException {
    final EncryptionUtility utility = utility();
    return utility.decrypt(encrypted, utility.getSecretKey(key()));
  }

  private static EncryptionUtility utility() {
    return GuiceWrapper.getInjector().getInstance(EncryptionUtility.class);
  }

  private static String key() {
    return Configuration.getProperty(EnvVars.ENV_CW_ENCRYPTION_KEY);
  }
}
