/*
 * Handles the page where a citizen chooses whether to save or leave a screening in progress. It
 * loads the citizen session by the page's execution ID. Backward navigation goes straight back to
 * the IEG start page for that screening. Otherwise it makes sure a session exists, records the
 * screening process and reads the SELECTION field. SAVE leads to the session's next page for a
 * logged-in user, or to account creation or login when nobody is logged in. EXIT cancels the
 * screening and resolves to the citizen home.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;

public class AskSaveScreening implements PageDataProcessor {

  /**
   * Name of the page field whose value is compared with SAVE_OPTION and EXIT_OPTION.
   */
  public static final String FIELD_ID = "SELECTION";

  public static final String SAVE_OPTION = "SAVE";

  public static final String EXIT_OPTION = "EXIT";

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  public AskSaveScreening() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(final PageDataAccess pageData)
    throws AppException, InformationalException {

    final CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());

    final long executionID =
      citizenSession.getScreeningScriptInfoDetails().getCitizenScriptInfoID();

    // Going back returns before any session is created or process recorded, resolving the IEG
    // start page with the screening's script info ID as executionID, e.g. ID 42 gives pageParams
    // "&executionID=42".
    if (pageData.isBackwardNavigation()) {
      final StorePageResult result = new StorePageResult();
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_IEG_SCRIPT);

      result.pageType = "resolve";

      result.pageParams = "&executionID=" + executionID;

      return result;
    }

    // create a new session if it doesn't exist
    if (!citizenSession.isExistingSession()) {
      citizenSession.createSession();
    }

    // The SCREENING process is recorded and saved before the selection is validated, so it is
    // stored even when no option was chosen.
    citizenSession.startProcess(PagePlayerState.CwsProcess.SCREENING);
    citizenSession.saveProcess();

    final String selection = pageData.getFieldValue(FIELD_ID);

    if (StringHelper.isEmpty(selection)) {

      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    // A non-empty value other than SAVE or EXIT matches neither branch, and the empty result built
    // above is returned.
    if (SAVE_OPTION.equals(selection)) {

      if (!securityHelperProvider.get().isUserLoggedIn()) {

        // Returns without calling getNextPage, so for an anonymous user the page depends only on
        // whether account creation is enabled.
        return getNextPageSaveWhenNotLoggedIn();
      }

      result = citizenSession.getNextPage(citizenSession.getUsername());
    } else if (EXIT_OPTION.equals(selection)) {
      // end screening and return to the citizen home
      citizenSession.cancelScreening();

      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);

      result.pageType = "resolve";
    }

    return result;
  }

  private StorePageResult getNextPageSaveWhenNotLoggedIn() {

    final StorePageResult retval = new StorePageResult();

    if (Configuration
      .getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION)) {

      retval.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_SCR_CREATE_ACC_OR_LOGIN);

    } else {

      retval.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    }

    return retval;
  }

}
