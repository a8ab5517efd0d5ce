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
 * Login page for motivations that require login; offers only account creation or login, with no
 * way to start anonymously.
 */
public class MotivationMandatoryLogin implements PageDataProcessor {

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
   * Initialize injection.
   */
  public MotivationMandatoryLogin() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   *
   */
  @Override
  public StorePageResult processPageData(final PageDataAccess pageData)
    throws AppException, InformationalException {

    // An empty selection records an error and failIfErrorsExist throws, so the branches below only
    // see a non-empty value.
    String selection = pageData.getFieldValue(FIELD_ID);

    // check user has selected an option
    if (StringHelper.isEmpty(selection)) {

      /*
       * Create error message which will inform the user that they need to
       * select one of the available options
       */
      CPValidationHelper
        .addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    // fail if any validation errors have been recorded
    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    // A non-empty value matching neither option returns a result with no next page set.
    if (CREATE_ACCOUNT_OPTION.equals(selection)) {

      // store the destination name in the result of the facade
      result.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_CREATE_ACCOUNT);
    } else if (LOGIN_OPTION.equals(selection)) {

      // End motivation process and show login page
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    }

    return result;
  }
}
