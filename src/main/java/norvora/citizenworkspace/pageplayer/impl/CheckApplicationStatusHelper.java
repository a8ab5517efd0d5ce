/*
 * Chooses where a citizen goes when checking application status or after logging in.
 * setupCheckApplication loads or creates the citizen session for a player ID, records the
 * CHECK_STATUS process and saves it. It then resolves the next page for the current transaction's
 * program user and returns that page with the session ID. The resolution sends an empty username,
 * or one that isValidUser rejects, to login. It sends one that isNorvoraExternalUser rejects to
 * the home page, and any other user to a linked or standard home UIM page.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.PlayerIDNextPageDetails;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

public class CheckApplicationStatusHelper {

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Set only by setupCheckApplication; getLoginNextPage and the page resolution methods do not
   * read it.
   */
  private CitizenSession citizenSession;

  public CheckApplicationStatusHelper() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  public PlayerIDNextPageDetails setupCheckApplication(final long playerID)
    throws AppException, InformationalException {

    this.citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(playerID);

    // create a new session if it doesn't exist
    if (!citizenSession.isExistingSession()) {
      citizenSession.createSession();
    }

    citizenSession.startProcess(PagePlayerState.CwsProcess.CHECK_STATUS);
    citizenSession.saveSession();

    final StorePageResult result =
      internalGetNextPage(TransactionInfo.getProgramUser());

    final PlayerIDNextPageDetails playerIDNextPageDetails =
      new PlayerIDNextPageDetails();

    playerIDNextPageDetails.nextPage = result.nextPage;
    // The returned player ID is read back from the session after createSession may have run,
    // rather than echoing the argument.
    playerIDNextPageDetails.playerID = citizenSession.getSessionID();

    return playerIDNextPageDetails;

  }

  public StorePageResult getLoginNextPage(final String username)
    throws AppException, InformationalException {

    return internalGetNextPage(username);

  }

  private StorePageResult internalGetNextPage(final String username)
    throws AppException, InformationalException {

    // Checks run in order and the first match wins: e.g. an external but invalid username passes
    // the external check and stops at the validity check, landing on login.
    if (StringHelper.isEmpty(username)) {

      final StorePageResult result = new StorePageResult();

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
      return result;
    }

    if (!securityHelperProvider.get().isNorvoraExternalUser(username)) {

      final StorePageResult result = new StorePageResult();

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_HOME);
      return result;
    }

    // check if user name is valid
    if (!securityHelperProvider.get().isValidUser(username)) {

      final StorePageResult result = new StorePageResult();

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
      return result;
    }

    return getNextPageForLoggedInUser(username);
  }

  /**
   * CitizenHomeHelper calls this directly; it performs no login, external or validity check
   * itself, only the linked test that picks between the two UIM homes.
   */
  StorePageResult getNextPageForLoggedInUser(final String username)
    throws AppException, InformationalException {

    final StorePageResult result = new StorePageResult();

    if (securityHelperProvider.get().isALinkedUser(username)) {
      // User is linked, so display the citizen account home
      result.nextPage =
        "CitizenAccount_home";
      result.pageType = "UIM";

    } else {
      // User is not linked, so display the standard user home

      result.nextPage =
        "StandardUser_home";
      result.pageType = "UIM";
    }

    return result;
  }
}
