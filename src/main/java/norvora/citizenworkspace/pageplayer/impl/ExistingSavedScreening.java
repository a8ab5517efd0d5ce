/*
 * Handles the page where a user with a saved screening either starts a new one or keeps the saved
 * one. Backward navigation is handled first, by how many screening types exist: more than one
 * leads to the select-screening page and exactly one to the saved-screenings list. With none,
 * processing goes on as for a forward submit. Otherwise the SELECTION field is validated. START
 * cancels any in-progress screening script for the chosen type and hides the back button on the
 * configured screening-program page. It then returns ScreeningHelper's next page for that type.
 * RETAIN and backward navigation with one type share getScreeningsListPage, which chooses the
 * redirect by user type.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

import java.util.List;

public class ExistingSavedScreening implements PageDataProcessor {
  public static final String FIELD_ID = "SELECTION";
  public static final String START_OPTION = "START";
  public static final String RETAIN_OPTION = "RETAIN";

  /**
   * Page field carrying the screening type ID used by the START option.
   */
  private static final String SCREENING_ID_PARAM = "screeningID";

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private Provider<ScreeningHelper> screeningHelperProvider;

  /**
   * Injects the DAOs and providers from the global injector before any page data is processed.
   */
  public ExistingSavedScreening() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {
    if (pageData.isBackwardNavigation()) {
      ScreeningHelper screeningHelper = screeningHelperProvider.get();

      List<ScreeningType> listScreeningTypes = screeningHelper.listScreeningTypes();
      // For example, three configured screening types send the user back to the selection page,
      // which has no page type or parameters.
      if (listScreeningTypes.size() > 1) {
        // If have multiple screenings then return to select screening page:
        StorePageResult result = new StorePageResult();
        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING);
        result.pageType = "";
        result.pageParams = "";
        return result;
      }

      if (listScreeningTypes.size() == 1) {
        // If have just one screening then return to saved screenings page:
        return getScreeningsListPage();
      }
    }

    // The selection check runs for forward submits and for backward navigation when no screening
    // types are listed.
    String selection = pageData.getFieldValue(FIELD_ID);

    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    if (START_OPTION.equals(selection)) {
      String screeningTypeIDStr = pageData.getFieldValue(SCREENING_ID_PARAM);
      // Long.parseLong throws NumberFormatException when the screeningID field is missing or not
      // numeric.
      long screeningTypeID = Long.parseLong(screeningTypeIDStr);

      CitizenScriptInfo inProgress = citizenScriptInfoDAO.readInProgressForCurrentUserByScriptTypeAndRelatedID(
        OnlineScriptTypeEntry.SCREENING, screeningTypeID);

      // The screening type is read before the old script is cancelled, and is passed to the helper
      // to pick the next page.
      ScreeningType screeningType = screeningTypeDAO.get(screeningTypeID);

      if (null != inProgress) {
        inProgress.cancel();
      }

      CitizenSession citizenSession = citizenSessionProvider.get();
      // Unlike the intake flow, this only loads the session for the execution ID; no session is
      // created here.
      citizenSession.loadSession(pageData.getExecutionId());
      // Hides the back button on the configured screening-program page and persists the change
      // under the session's current version number.
      citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING_PROGRAM), false);
      citizenSession.modify(citizenSession.getVersionNo());

      ScreeningHelper screeningHelper = new ScreeningHelper();

      return screeningHelper.getScreeningSelectNext(screeningType);
    }

    if (RETAIN_OPTION.equals(selection)) {
      // Keeping the saved screening reuses the same redirect as backward navigation with a single
      // screening type.
      result = getScreeningsListPage();
    }

    // Empty result when the selection matches neither option.
    return result;
  }

  /**
   * LINKED users go to the account's saved screenings and NORMAL users to the workspace
   * saved-screenings list; any other user type gets a result with no fields set.
   */
  private StorePageResult getScreeningsListPage() {
    StorePageResult result = new StorePageResult();
    SecurityHelper securityHelper = securityHelperProvider.get();
    IntakeClientTypeEntry cwUserType = securityHelper.getCWUserType(TransactionInfo.getProgramUser());
    if (IntakeClientTypeEntry.LINKED.equals(cwUserType)) {
      result.nextPage = "Redirect";
      result.pageParams = "&pageName=CitizenAccount_savedScreenings";
      result.pageType = "resolve";
    } else if (IntakeClientTypeEntry.NORMAL.equals(cwUserType)) {
      result.nextPage = "Redirect";
      result.pageParams = "&pageName=CitizenWorkspace_listSavedScreenings";
      result.pageType = "resolve";
    }
    return result;
  }

}
