package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;

/**
 * A token is created and inserted for a session, and all tokens can be removed at once.
 */
@ImplementedBy(CWSessionTokenDAOImpl.class)
public interface CWSessionTokenDAO extends StandardDAO<CWSessionToken> {

  /**
   * Creates and inserts a new token for the given session.
   *
   * @param cwSession
   * @return the inserted token
   * @throws InformationalException
   */
  CWSessionToken getInstance(CitizenSession cwSession)
      throws InformationalException;

  /**
   * Removes all Token instances
   *
   * @throws AppException
   * @throws InformationalException
   */
  void removeAll() throws AppException, InformationalException;
}
