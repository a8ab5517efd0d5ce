package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Extension point for validating passwords against containing previous
 * passwords.
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(PasswordReuseStrategyImpl.class)
public abstract class PasswordReuseStrategy {

  /**
   * Checks to see if the password is a reuse and throws an
   * {@link InformationalException} if it is.
   *
   * @param password
   * @throws InformationalException
   */
  public void validatePassword(
    final String password)
    throws InformationalException {

  }
}
