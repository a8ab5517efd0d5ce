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
 * Login page for motivations that may run anonymously with account creation enabled: create
 * account, log in, or start without logging in.
 */
public class MotivationOptionalLogin implements PageDataProcessor {

  /**
   * The field identifier used to retrieve data on input forms
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * Value to identify option to create account on the login page
   */
  public static final String CREATE_ACCOUNT_OPTION = "CREATE_ACC";

  /**
   * Value to identify option to login on the login page
   */
  public static final String LOGIN_OPTION = "LOGIN";

  /**
   * Value identifying option to start motivation
   */
  public static final String START_OPTION = "START";

  /**
   * Initialize injection.
   */
  public MotivationOptionalLogin() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Method to process the login page based on option selected.
   *
   * @param pageData
   *          Input data
   * @return Result struct with destination page
   * @throws AppException
   *           Application exception
   * @throws InformationalException
   *           Information exception
   */
  @Override
  public StorePageResult processPageData(final PageDataAccess pageData)
    throws AppException, InformationalException {

    // Empty input stops processing at failIfErrorsExist, so the option checks run only on a
    // non-empty value.
    String selection = pageData.getFieldValue(FIELD_ID);

    // Record validation error if no option is selected
    if (StringHelper.isEmpty(selection)) {

      /*
       * Create error message which will inform the user that they need to
       * select one of the available options
       */
      CPValidationHelper
        .addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    // Generate exception if there are validation errors
    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    // Determine the outcome of the page
    if (CREATE_ACCOUNT_OPTION.equals(selection)) {

      // End motivation process to take user to create account step.
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_CREATE_ACCOUNT);
    } else if (LOGIN_OPTION.equals(selection)) {

      // End motivation process and show login page
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    } else if (START_OPTION.equals(selection)) {

      // Start the motivation as a resolve type page
      result.nextPage = "StartMotivation";
      // The start page is returned as a resolve page rather than a configured page name.
      result.pageType = "resolve";
    }

    // An unrecognised non-empty selection returns a result without a next page.
    return result;
  }
}
