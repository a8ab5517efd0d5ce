package norvora.citizenworkspace.util.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;

import javax.crypto.SecretKey;

/**
 * This is an interface to provide encryption utilities.
 *
 */
@ImplementedBy(EncryptionUtilityImpl.class)
public interface EncryptionUtility {

  /**
   * Encrypt a token using the required function of the implementation.
   *
   * @param token The token to encrypt.
   * @param secretKey The secret key to be used for encrypting the token
   *
   * @return String Returns the encrypted token.
   */
  public abstract String encrypt(final String token,
      final SecretKey secretKey)
       throws AppException;

  /**
   * Decrypt an encrypted token using the implementation's function
   *
   * @param encToken The encrypted token
   * @param secretKey The secret key that was used to encrypt the token
   *
   * @return The decrypted token
   * @throws AppException
   */
  public abstract String decrypt(final String encToken,
      final SecretKey secretKey)
       throws AppException;

  /**
   * Get a secret key to be used for encryption / decryption of a token
   *
   * @param keyGeneratorString The string to be used as the secret key
   *
   * @return The Secret Key that can be used for encrypting / decrypting a token
   * @throws AppException
   */
  public abstract SecretKey getSecretKey(final String keyGeneratorString)
      throws AppException;

}
