/*
 * Singleton DAO that creates session tokens bound to a CitizenSession and bulk-deletes them
 * through the generated entity layer.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.CWSessionTokenFactory;
import norvora.citizenworkspace.entity.impl.CWSessionTokenAdapter;
import norvora.citizenworkspace.entity.struct.CWSessionTokenDtls;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
final class CWSessionTokenDAOImpl
    extends StandardDAOImpl<CWSessionToken, CWSessionTokenDtls>
    implements CWSessionTokenDAO {

  /**
   * Adapter shared by every instance and passed to the base DAO, which uses it to map token
   * details.
   */
  private static final CWSessionTokenAdapter adapter = new CWSessionTokenAdapter();

  /**
   * Entity-layer object created once and used here only for bulk removal.
   */
  private static final norvora.citizenworkspace.entity.intf.CWSessionToken cwSessionToken = CWSessionTokenFactory
      .newInstance();

  protected CWSessionTokenDAOImpl() {
    super(adapter, CWSessionToken.class);
  }

  @Override
  public CWSessionToken getInstance(CitizenSession citizenSession)
      throws InformationalException {
    CWSessionToken cwSessionToken = newInstance();
    // The session must be set before insert, because insert builds the token string from the
    // session ID.
    cwSessionToken.setSession(citizenSession);
    cwSessionToken.insert();
    return cwSessionToken;
  }

  @Override
  public void removeAll() throws AppException, InformationalException {
    try {
      // RecordNotFoundException is swallowed, so removing tokens when none exist completes without
      // error.
      cwSessionToken.removeAll();
    } catch (RecordNotFoundException e) {
      // ignore
    }
  }
}
