package norvora.citizenaccount.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Events of the citizen account of a user.
 */
public interface UserAccountEvents {

  /**
   * Raised when the user opens the home page of the account.
   *
   * @param userName the user
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  void accessUserHomePageDetails(String userName) throws AppException, InformationalException;
}
