package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * Reads citizen workspace accounts by user name.
 */
@ImplementedBy(CitizenWorkspaceAccountDAOImpl.class)
public interface CitizenWorkspaceAccountDAO extends StandardDAO<CitizenWorkspaceAccount> {

  /**
   * The account of the user, or null when the user has none.
   */
  CitizenWorkspaceAccount readByUserName(String userName);
}
