/*
 * Turns a String into Base64 text encrypted with DES/ECB/PKCS5Padding, and back, with a key built
 * from a caller-supplied string by getSecretKey. encrypt and decrypt each get a fresh Cipher from
 * getCipher and pass the token through Java object serialization, so decrypt expects exactly the
 * form encrypt produces. Checked failures from Base64, the cipher classes or serialization are
 * rethrown as the ERR_ENCRYPTION_FAILURE AppException, with the original kept as its cause.
 */
package norvora.citizenworkspace.util.impl;

import norvora.citizenworkspace.message.impl.ENCRYPTIONUTILExceptionCreator;
import norvora.util.exception.AppException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.xml.security.exceptions.Base64DecodingException;
import org.apache.xml.security.utils.Base64;

/**
 * Utility for encrypting and decrypting data.
 *
 */
public class EncryptionUtilityImpl implements EncryptionUtility {

  /**
   * ENCRYPTION_ALGORITHM - The specific encryption algorithm to be used.
   */
  private static final String ENCRYPTION_ALGORITHM = "DES/ECB/PKCS5Padding";

  /**
   * KEY_TYPE - Constant defining the type of key to be generated
   */
  private static final String KEY_TYPE = "DES";

  /**
   * {@inheritDoc}
   */
  @Override
  public String encrypt(final String token,
      final SecretKey secretKey)
       throws AppException {

    // Streams chain outward from the writer: serialization, then encryption, then buffering, with
    // outBytes holding the final ciphertext.
    try {
      // Create the cipher
      Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secretKey);
      ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
      BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
          outBytes);
      CipherOutputStream cipherOutputStream = new CipherOutputStream(
          bufferedOutputStream, cipher);
      ObjectOutputStream objectOutputStream = new ObjectOutputStream(
          cipherOutputStream);

      // A serialized String record is written, not the raw characters, so the ciphertext is longer
      // than the text.
      objectOutputStream.writeObject(token);
      objectOutputStream.flush();
      // close must come before reading outBytes: it runs down the chain, the cipher stream writes
      // its final padded block and the buffer empties; flush alone leaves the last block out.
      objectOutputStream.close();
      byte[] encryptedStream = outBytes.toByteArray();
      // Base64 lets the binary ciphertext travel as text; decrypt undoes it first.
      return Base64.encode(encryptedStream);
    } catch (IOException ioException) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(ioException);
      throw appException;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String decrypt(final String encToken,
      final SecretKey secretKey)
       throws AppException {

    // Built outside the try, so a key or algorithm failure arrives as the AppException from
    // getCipher itself.
    Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secretKey);
    String decryptedToken = null;

    try {
      // Reverses encrypt: Base64 to bytes, then decryption and deserialization through the stream
      // chain.
      byte[] encTokenAsBinary = Base64.decode(encToken);
      ByteArrayInputStream inBytes = new ByteArrayInputStream(encTokenAsBinary);
      BufferedInputStream bufferedInputStream = new BufferedInputStream(inBytes);
      CipherInputStream cipherInputStream = new CipherInputStream(
          bufferedInputStream, cipher);
      ObjectInputStream ois = new ObjectInputStream(cipherInputStream);
      // Reads one object and casts it to String, matching the single writeObject in encrypt.
      decryptedToken = (String) ois.readObject();

      ois.close();
    } catch (IOException e) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(e);
      throw appException;
    } catch (ClassNotFoundException cnfe) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(cnfe);
      throw appException;
    } catch (Base64DecodingException base64Exception) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(base64Exception);
      throw appException;
    }
    return decryptedToken;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SecretKey getSecretKey(String keyGeneratorString) throws AppException {
    SecretKey secretKey = null;

    try {
      // Generate a 56-bit DES key

      // Create the key factory
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_TYPE);

      // getBytes uses the platform default charset, so one string can give different key bytes on
      // different JVMs. DESKeySpec takes the first 8 bytes and ignores the rest, and fewer than 8
      // throws InvalidKeyException, caught below. Example: a 12-byte string keys from its first 8
      // bytes; a 5-byte string fails.
      byte[] keyDataInput = keyGeneratorString.getBytes();

      // Prepare the parameter to the SecretKeyFactory
      DESKeySpec desKeySpec = new DESKeySpec(keyDataInput);

      // Generate key
      secretKey = keyFactory.generateSecret(desKeySpec);
      return secretKey;

    } catch (NoSuchAlgorithmException nsaEx) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(nsaEx);
      throw appException;
    } catch (InvalidKeySpecException iksEx) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(iksEx);
      throw appException;
    } catch (InvalidKeyException iKex) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(iKex);
      throw appException;
    }
  }

  /**
   * Get a cipher based on the cipher mode and secret key
   *
   * @param cipherMode Integer to indicate the mode of the Cipher (Encrypt or
   * Decrypt)
   * @param secretKey The secret key to create the cipher from
   *
   * @return Cipher
   */
  protected Cipher getCipher(final int cipherMode,
      final SecretKey secretKey)
       throws AppException {

    Cipher cipher = null;

    try {
      // Setup the cipher
      cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM);
      // Cipher.getInstance returns a new object on each call, so no cipher is shared between
      // calls. ECB takes no IV, so init needs only the mode and key, and decrypt needs nothing but
      // the same key.
      cipher.init(cipherMode, secretKey);
      return cipher;
    } catch (InvalidKeyException invalidKeyException) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(invalidKeyException);
      throw appException;
    } catch (NoSuchAlgorithmException nsaException) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(nsaException);
      throw appException;
    } catch (NoSuchPaddingException npaException) {
      final AppException appException = ENCRYPTIONUTILExceptionCreator
          .ERR_ENCRYPTION_FAILURE();
      appException.initCause(npaException);
      throw appException;
    }
  }
}
