package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Works out the page a user goes to after logging in, from the process of the session.
 */
public class GetNextPageHelper {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Loads the session of the player ID first. The next page is worked out from that session's
   * process for the user name.
   */
  public StorePageResult getLoginDetails(long playerId, String userName)
    throws AppException, InformationalException {
    final CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(playerId);
    return citizenSession.getNextPage(userName);
  }
}
