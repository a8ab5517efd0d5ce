/*
 * Reads the application type the citizen picked, stops with a validation error when none was
 * picked, and loads that type by its numeric id. IntakeHelper then decides whether the citizen
 * should go to an existing saved application, and if so its result is returned with no session
 * work. Otherwise IntakeHelper supplies the next page, and the citizen session for this page
 * player execution is loaded, created when absent, put into the intake process and persisted.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;

/**
 * Application select page processor. Used in the Apply for Benefits flow to
 * select an application
 *
 */
public class SelectApplication implements PageDataProcessor {

  /**
   * applicationID request request parameter name
   */
  private static final String APPLICATION_ID_PARAM = "applicationID";

  /**
   * The application type data access object
   */
  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  /**
   * Guice injected provider for getting the citizen session
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Default constructor. Field injection is performed at construction time.
   */
  public SelectApplication() {
    // inject the Guice-managed fields
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {
    StorePageResult returnObj = new StorePageResult();
    String appID = pageData.getFieldValue(APPLICATION_ID_PARAM);
    // A missing field and an empty value are both treated as no selection.
    if (appID == null || StringHelper.isEmpty(appID)) {
      CPValidationHelper.addValidationError("ERR_APPLICATION_NOT_SELECTED");

    }

    // Throws if any validation error was recorded, so the parse below only ever sees a non-empty
    // id.
    ValidationHelper.failIfErrorsExist();
    final IntakeHelper intakeHelper = new IntakeHelper();
    IntakeApplicationType appType = null;
    try {
      appType = (IntakeApplicationType) intakeApplicationTypeDAO
        .get(Long.parseLong(appID));
    } catch (NumberFormatException e) {
      // A non-numeric id such as "abc" surfaces as an unchecked runtime exception, not as a page
      // validation error.
      throw new AppRuntimeException(e);
    }
    boolean goToExistingSavedApplicationPageInd = intakeHelper
      .shouldGoToExistingSavedApplicationPage(appType);
    if (goToExistingSavedApplicationPageInd) {
      // Early return: the session is neither loaded nor started for this path.
      return intakeHelper.getExistingSavedApplicationDetails(appType);
    } else {
      returnObj = intakeHelper.getSelectApplicationNext(appType);
      CitizenSession citizenSession = citizenSessionProvider.get();
      citizenSession.loadSession(pageData.getExecutionId());
      // Only a brand-new session adds its id to the next page, so with pageParams "&x=1" and
      // session id 42 the result becomes "&x=1&id=42"; an existing session leaves the params
      // unchanged.
      if (!citizenSession.isExistingSession()) {
        citizenSession.createSession();
        // append session id to the next page params
        returnObj.pageParams += "&id=" + citizenSession.getSessionID();
      }
      citizenSession.startProcess(PagePlayerState.CwsProcess.INTAKE);
      citizenSession.saveSession();
      // Back button visibility is keyed by the configured select-program page name and is set
      // after saveSession.
      citizenSession.setBackButtonVisibility(
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_PROGRAM), true);
      // Passes the version number read from the session itself.
      citizenSession.modify(citizenSession.getVersionNo());
    }
    return returnObj;
  }
}
