/*
 * Decides the citizen's home page and whether the result asks for the session to end.
 * getCitizenHome first checks a loaded player session for an intake that should return to its
 * motivation results. It then sends logged-in users through CheckApplicationStatusHelper's
 * linked-or-standard choice and anonymous users to the default page from the CPPagePlayer
 * properties. resolveIEGScriptExitHome builds a ResolvePage link to the configured citizen home
 * and asks endSession whether an anonymous user's session should close. Both read their
 * end-session settings from configuration at call time.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.fact.CWSecurityHelperFactory;
import norvora.citizenworkspace.facade.intf.CWSecurityHelper;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.facade.struct.UserHasCWAccount;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.util.configuration.NorvoraConfiguration;
import norvora.util.configuration.NorvoraConfigurationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.util.transaction.TransactionInfo;

public class CitizenHomeHelper {

  /**
   * Key looked up in the CPPagePlayer property file for the page an anonymous user lands on.
   */
  private static final String DEFAULT_PAGE_PROP = "default.page";

  private static final String PAGE_PLAYER_PROPERTY_FILE = "CPPagePlayer";

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private CheckApplicationStatusHelper checkApplicationStatusHelper;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public CitizenHomeHelper() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Gets the citizen home based off of whether or not the user is logged in.
   *
   * @return The next page
   *
   * @throws InformationalException
   * @throws AppException
   */
  public StorePageResult getCitizenHome(final PlayerIDKey key)
    throws AppException, InformationalException {

    final StorePageResult result = new StorePageResult();
    final CWSecurityHelper cwSecurityHelper =
      CWSecurityHelperFactory.newInstance();
    final UserHasCWAccount userHasCWAccount =
      cwSecurityHelper.userHasCWAccount();

    final NorvoraConfiguration norvoraConfig =
      NorvoraConfigurationUtil.getConfiguration();

    // These settings and the account check are read before the playerID check, so they are fetched
    // even when the motivation redirect returns early.
    final boolean propertyValueHome =
      norvoraConfig.getBoolean(EnvVars.ENV_CW_INVALIDATE_HTTP_SESSION_ON_ANON_USER_HOME);

    final boolean propertyValueExit =
      norvoraConfig.getBoolean(EnvVars.ENV_CW_END_SESSION_GENERATED_USER_EXIT);

    final boolean motivationResultsRedirectCheck;

    // A playerID of 0 means there is no session to inspect, so the motivation redirect is skipped
    // entirely.
    if (0 != key.playerID) {
      final CitizenSession citizenSession = citizenSessionProvider.get();
      citizenSession.loadSession(key.playerID);
      motivationResultsRedirectCheck =
        shouldReturnToMotivationResultsPage(citizenSession);
      if (motivationResultsRedirectCheck) {
        result.nextPage = "CitizenReturnToMotivationResult";
        result.pageType = "resolve";
        // Clearing the motivation ID makes shouldReturnToMotivationResultsPage false for this
        // session object afterwards, so the redirect is not repeated from it.
        citizenSession.setMotivationID(0L);
        return result;
      }
    }

    final String username = TransactionInfo.getProgramUser();

    if (securityHelperProvider.get().isUserLoggedIn()) {
      return checkApplicationStatusHelper.getNextPageForLoggedInUser(username);
    } else {
      final StorePageResult retval = new StorePageResult();
      retval.nextPage = PropertiesResourceCache.getInstance().getProperty(
        PAGE_PLAYER_PROPERTY_FILE, DEFAULT_PAGE_PROP);

      // Only users without a CW account get an ending session, and only if either flag is on: e.g.
      // no account, home flag true and exit flag false gives isEndSession true, while having an
      // account leaves the flag untouched.
      if (!userHasCWAccount.userHasCWAccountInd
        && (propertyValueExit || propertyValueHome)) {
        retval.isEndSession = true;
      }

      return retval;
    }

  }

  private boolean shouldReturnToMotivationResultsPage(
    final CitizenSession citizenSession) {

    // Both conditions are needed: an intake process alone, or a motivation ID under another
    // process, does not redirect.
    return citizenSession
      .getCurrentProcess() == PagePlayerState.CwsProcess.INTAKE
      && 0 != citizenSession.getMotivationID();
  }

  /**
   * Gets the actual page name and path based off of whether or not the user is
   * logged in.
   *
   * @return The actual page name and path
   *
   * @throws InformationalException
   * @throws AppException
   */
  public StorePageResult resolveIEGScriptExitHome()
    throws AppException, InformationalException {

    final StorePageResult storePageResult = new StorePageResult();

    storePageResult.nextPage =
      "ResolvePage.do?page="
        + Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);

    // Linked or logged-in users keep their session; only an anonymous, unlinked user defers to
    // endSession.
    if (securityHelperProvider.get().isALinkedUser()
      || securityHelperProvider.get().isUserLoggedIn()) {
      storePageResult.isEndSession = false;
    } else {
      storePageResult.isEndSession = endSession();
    }
    return storePageResult;
  }

  /**
   * Determines whether the session should end: false if the user is logged
   * in, otherwise the configured end session setting (default true).
   *
   * @return whether the session should end
   * @throws InformationalException
   * @throws AppException
   *
   */

  private boolean endSession() throws AppException, InformationalException {

    boolean isEndSession = false;

    if (securityHelperProvider.get().isUserLoggedIn()) {
      isEndSession = false;
    } else {
      // getCitizenHome reads this same key through NorvoraConfiguration without a default, so the
      // two methods can treat an unset value differently.
      isEndSession = Configuration.getBooleanProperty(
        EnvVars.ENV_CW_END_SESSION_GENERATED_USER_EXIT, true);
    }

    return isEndSession;
  }
}
