/*
 * Hands a stored session token to a user. The token string selects the token record through the
 * DAO, and that record's processTransition, given the user name, produces the page result returned
 * to the caller.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.struct.CWSessionToken;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.security.impl.CWSessionTokenDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Hands a session a navigator started to the user that presents its token.
 */
public class CWServiceLayer {

  @Inject
  private CWSessionTokenDAO cwSessionTokenDAO;

  public StorePageResult processCWSessionToken(CWSessionToken token, String userName)
    throws AppException, InformationalException {
    return cwSessionTokenDAO.get(token.token).processTransition(userName);
  }
}
