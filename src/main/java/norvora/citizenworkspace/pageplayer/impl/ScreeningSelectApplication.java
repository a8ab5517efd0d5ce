/*
 * Turns the applicationID chosen on the page into a ScreeningType, marks back buttons visible in
 * the citizen session, then lets ScreeningHelper choose between resuming a saved screening and
 * starting this one. The constructor fills the injected DAO and session provider, so both are set
 * before processPageData runs.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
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

/**
 * Page Data Processor for managing the "Screening Select Application"
 * page.  
 */
public class ScreeningSelectApplication
  implements  PageDataProcessor {

  private static final String APPLICATION_ID_PARAM = "applicationID";

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Le Constructor
   */
  public ScreeningSelectApplication() {

    // Field injection happens here, so screeningTypeDAO and citizenSessionProvider stay null until
    // the constructor has run.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {
    ScreeningHelper sHelper = new ScreeningHelper();
    String appID = pageData.getFieldValue(APPLICATION_ID_PARAM);

    // StringHelper.isEmpty covers both the missing and the blank case; the recorded error is acted
    // on by the failIfErrorsExist call below, not here.
    if (StringHelper.isEmpty(appID)) {
      //  throw new validation error.
      CPValidationHelper.addValidationError("ERR_APPLICATION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    ScreeningType screeningType;

    try {
      // Non-numeric input such as "abc" makes Long.parseLong throw NumberFormatException, which is
      // rethrown unchecked as AppRuntimeException rather than shown as a validation message.
      screeningType = (ScreeningType)screeningTypeDAO.get(Long.parseLong(appID));
    }
    catch (NumberFormatException e) {
      throw new AppRuntimeException(e);
    }

    // Make the back button visible on the program selection and
    // filtered screening results pages.
    CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(pageData.getExecutionId());
    citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING_PROGRAM), true);
    citizenSession.setBackButtonVisibility(Configuration.getProperty(EnvVars.ENV_CW_PAGE_SCREENING_RESULTS_FILTERED), true);
    // Writes the two visibility changes back through modify, passing the version number the
    // session holds after loadSession.
    citizenSession.modify(citizenSession.getVersionNo());

    // Delegate to Screening Helper to determine next screening detail page.
    boolean goToExistingSavedScreeningPageInd = sHelper.shouldGoToExistingSavedScreeningPage(screeningType);
    // The saved-screening check runs after the session update, so the back buttons are set
    // whichever next page is returned.
    if (goToExistingSavedScreeningPageInd == true) {
      return sHelper.getExistingSavedScreeningDetails(screeningType);
    }
    else {
      return sHelper.getScreeningSelectNext(screeningType);
    }
  }
}
