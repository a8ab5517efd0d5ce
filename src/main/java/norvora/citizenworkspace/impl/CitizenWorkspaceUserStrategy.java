package norvora.citizenworkspace.impl;

import norvora.util.transaction.TransactionInfo;

/**
 * Decides which user owns the work a session starts. By default it is the logged in user, also
 * when a navigator token came with the session; a binding to a subclass can map tokens to users.
 */
public class CitizenWorkspaceUserStrategy {

  /**
   * The token is not used here. The logged in user is always returned.
   */
  public String getEffectiveUser(String navigatorToken) {
    return TransactionInfo.getProgramUser();
  }
}
