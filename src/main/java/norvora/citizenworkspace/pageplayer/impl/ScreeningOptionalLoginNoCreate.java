package norvora.citizenworkspace.pageplayer.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;

/**
 * Page Data Processor for managing the "Login to pre-fill or start screening"
 * page (for the case when a user isn't allowed to create a new account) within the screening 
 * benefits process. The user is presented with login or start screening options.
 */
public class ScreeningOptionalLoginNoCreate
  implements  PageDataProcessor {
  
  /** Identifies the field that contains the option selected by the user i.e. it's ID */
  public static final String FIELD_ID = "SELECTION";
  
  /** Option to login */
  public static final String LOGIN_OPTION = "LOGIN";
  
  /** Option to start the screening process */
  public static final String START_OPTION = "START";

  /**
   * Le Constructor.
   */
  public ScreeningOptionalLoginNoCreate() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Save the users selection for the "Login to pre-fill or start screening" page.  We then determine whether
   * the user is to be taken to the login page or screening type page.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {

    // If no option was selected - throw validation error.
    String selection = pageData.getFieldValue(FIELD_ID);

    // An empty selection is recorded as a validation error and reported by failIfErrorsExist
    // below.
    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    // Pick the page to go to from the value of the select.
    StorePageResult result = new StorePageResult();

    // Select the appropriate page based on user selection
    if (LOGIN_OPTION.equals(selection)) {
      // This variant has no create account option, so only login and start are routed.
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    } else if (START_OPTION.equals(selection)) {
      ScreeningHelper sHelper = new ScreeningHelper();
      // The helper's result replaces the empty one, and no session is loaded or saved here.
      result = sHelper.checkForSingleScreeningType();
    }

    return result;
  }
}
