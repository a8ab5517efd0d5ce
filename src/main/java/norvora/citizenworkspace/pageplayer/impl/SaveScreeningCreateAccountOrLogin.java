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
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;

/**
 * Page Data Processor for managing the "Create Account Or Login"
 * page within the screening process.
 */
public class SaveScreeningCreateAccountOrLogin
  implements  PageDataProcessor {
  
  /** Identifies the field that contains the option selected by the user i.e. it's ID */
  public static final String FIELD_ID = "SELECTION";
  
  /** Option to create an account */
  public static final String CREATE_ACCOUNT_OPTION = "CREATE_ACC";
  
  /** Option to login */
  public static final String LOGIN_OPTION = "LOGIN";

  /**
   * Filled by the constructor's injectMembers call. The Provider defers getting the session until
   * processPageData runs.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Le Constructor.
   */
  public SaveScreeningCreateAccountOrLogin() {
    // Injects the @Inject fields of this instance. Without this call citizenSessionProvider stays
    // null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Save the users selection for the "Create Account or Login" page.  We then determine whether
   * the user is to be taken to the create account page, login page.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {

    // Pick the page to go to from the value of the select.
    String selection = pageData.getFieldValue(FIELD_ID);

    // If no option was selected.
    if (StringHelper.isEmpty(selection)) {
      // No Option Selected validation error.
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    // Throws if any validation error is recorded, including the empty-selection one above, so
    // routing below only runs with a selection present.
    ValidationHelper.failIfErrorsExist();

    // Pick the page to go to from the value of the select.
    StorePageResult result = new StorePageResult();

    // Select the appropriate page based on user selection
    if (CREATE_ACCOUNT_OPTION.equals(selection)) {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_CREATE_ACCOUNT);
    } else if  (LOGIN_OPTION.equals(selection)) {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    }

    // Save the process and the session
    CitizenSession citizenSession = citizenSessionProvider.get();

    // The session must be loaded by execution id before saveProcess and saveSession, so that the
    // process and session saved belong to this page run.
    citizenSession.loadSession(pageData.getExecutionId());
    citizenSession.saveProcess();
    citizenSession.saveSession();

    return result;
  }
}
