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
 * Same as MotivationOptionalLogin but with no create account option, for when account creation is
 * disabled.
 */
public class MotivationOptionalNoCreateLogin implements PageDataProcessor {

  /**
   * The field identifier used to retrieve data on input forms
   */
  public static final String FIELD_ID = "SELECTION";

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
  public MotivationOptionalNoCreateLogin() {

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
    if (LOGIN_OPTION.equals(selection)) {

      // End motivation process and show login page
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    } else if (START_OPTION.equals(selection)) {

      // Start the motivation as a resolve type page
      result.nextPage = "StartMotivation";
      // Starting the motivation goes through a resolve page, as in MotivationOptionalLogin.
      result.pageType = "resolve";
    }

    // Any value other than LOGIN or START leaves the next page unset.
    return result;
  }
}
