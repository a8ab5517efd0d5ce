package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.DateTime;

/**
 * Sync token used as proof of identity.
 *
 */
@ImplementedBy(CWSessionTokenImpl.class)
public interface CWSessionToken extends StandardEntity, Insertable {

  /**
   * Set the session
   *
   * @param session
   */
  void setSession(CitizenSession session);

  /**
   * Returns the current CitizenSession instance populated ready for use.
   *
   * @return the loaded session
   */
  CitizenSession getSession();

  /**
   * @return the time that the sync token expires
   */
  DateTime getExpiry();

  /**
   * Transfers the session to the given user and returns the next page.
   *
   * @param username the user name of the user.
   * @return the next page
   * @throws InformationalException
   * @throws AppException
   */
  StorePageResult processTransition(String username)
      throws InformationalException, AppException;
}
