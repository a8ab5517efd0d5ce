/*
 * Handles the page where a user with a saved intake application either starts over or keeps the
 * saved one. processPageData reads the SELECTION field and records a validation error when it is
 * empty; ValidationHelper.failIfErrorsExist then acts on it before either option is handled. START
 * cancels any in-progress intake script for the chosen application type and loads or creates the
 * citizen session. It then hides the back button on the configured select-program page and returns
 * IntakeHelper's next page for that type. RETAIN redirects by user type to the applications list
 * or the standard home page.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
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
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;

/**
 * Processes the flow of the existing saved application page.
 */
public class ExistingSavedApplication implements PageDataProcessor {
  /**
   * Page field holding the user's choice and the two values it is compared against; any other
   * value falls through to an empty result.
   */
  public static final String FIELD_ID = "SELECTION";
  public static final String START_OPTION = "START";
  public static final String RETAIN_OPTION = "RETAIN";

  private static final String APPLICATION_ID_PARAM = "applicationID";

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  /**
   * Injects the DAOs and providers from the global injector; they are null before this runs.
   */
  public ExistingSavedApplication() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {

    String selection = pageData.getFieldValue(FIELD_ID);

    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    if (START_OPTION.equals(selection)) {

      String intakeApplicationTypeIDStr = pageData.getFieldValue(APPLICATION_ID_PARAM);

      // Long.parseLong throws NumberFormatException when the applicationID field is missing or not
      // numeric.
      long intakeApplicationTypeID = Long.parseLong(intakeApplicationTypeIDStr);

      // Cancelling the existing in-progress script for this type means starting over replaces the
      // saved application instead of keeping two.
      CitizenScriptInfo inProgress = citizenScriptInfoDAO.readInProgressForCurrentUserByScriptTypeAndRelatedID(OnlineScriptTypeEntry.INTAKE,
        intakeApplicationTypeID);

      if (null != inProgress) {
        inProgress.cancel();
      }

      CitizenSession citizenSession = citizenSessionProvider.get();
      citizenSession.loadSession(pageData.getExecutionId());
      // A session is created, put into the INTAKE process and saved only when none was loaded for
      // the execution ID.
      if (!citizenSession.isExistingSession()) {

        citizenSession.createSession();
        citizenSession.startProcess(PagePlayerState.CwsProcess.INTAKE);
        citizenSession.saveSession();
      }

      // Hides the back button on the configured select-program page, then modify persists the
      // session under its current version number.
      citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_PROGRAM), false);
      citizenSession.modify(citizenSession.getVersionNo());

      IntakeHelper intakeHelper = new IntakeHelper();

      StorePageResult returnObj = new StorePageResult();

      IntakeApplicationType intakeApplicationType = intakeApplicationTypeDAO.get(intakeApplicationTypeID);

      // get next page
      returnObj = intakeHelper.getSelectApplicationNext(intakeApplicationType);

      // if no existing session lets pass session ID
      if (pageData.getExecutionId() == 0) {
        // With no prior execution ID, the new session ID is appended so the next page can find the
        // session; for example, "&a=1" becomes "&a=1&id=" followed by the session ID.
        returnObj.pageParams = returnObj.pageParams + "&id=" + citizenSession.getSessionID();
      }

      return returnObj;
    }

    if (RETAIN_OPTION.equals(selection)) {

      SecurityHelper securityHelper = securityHelperProvider.get();

      IntakeClientTypeEntry cwUserType = securityHelper.getCWUserType(TransactionInfo.getProgramUser());

      // LINKED users go to the account's applications list and NORMAL users to the standard home
      // page; any other user type gets the empty result.
      if (IntakeClientTypeEntry.LINKED.equals(cwUserType)) {
        result.nextPage = "Redirect";
        result.pageParams = "&pageName=CitizenAccount_listMyApplications";
        result.pageType = "resolve";
      } else if (IntakeClientTypeEntry.NORMAL.equals(cwUserType)) {
        result.nextPage = "Redirect";
        result.pageParams = "&pageName=StandardUser_home";
        result.pageType = "resolve";
      }

    }

    // Reached for RETAIN, or for a selection matching neither option, in which case no fields are
    // set.
    return result;
  }

}
