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
 * Login page for motivations that require login when account creation is disabled; login is the
 * only outcome.
 */
public class MotivationMandatoryNoCreateLogin
  implements PageDataProcessor {

  /**
   * The field identifier used to retrieve data on input forms
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * Value to identify option to login on the login page
   */
  public static final String LOGIN_OPTION = "LOGIN";

  /**
   * Initialize injection.
   */
  public MotivationMandatoryNoCreateLogin() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   *
   */
  @Override
  public StorePageResult processPageData(final PageDataAccess pageData)
    throws AppException, InformationalException {

    // The selection is checked only for presence; any non-empty value leads to the login page.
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

    // End motivation process and show login page
    result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);

    return result;
  }
}
