package norvora.citizenaccount.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Resolves the participant a citizen account user is linked to.
 */
public class CitizenAccountDefaultLinkResolverStrategy {

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  /**
   * The concern role the user is linked to, or null.
   *
   * @param userName the user
   * @return the concern role, or null
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  public ConcernRole getConcernRoleForUser(String userName)
    throws AppException, InformationalException {
    // Whatever the account manager returns for the name, null included, is passed back unchanged.
    return citizenWorkspaceAccountManager.getConcernRoleBy(userName);
  }
}
