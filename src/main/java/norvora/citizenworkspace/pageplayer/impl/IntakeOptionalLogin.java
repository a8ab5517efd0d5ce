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
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

/**
 * Provide page processing for the optional login page.
 */
public class IntakeOptionalLogin implements PageDataProcessor {

  public static final String FIELD_ID = "SELECTION";

  public static final String CREATE_ACCOUNT_OPTION = "CREATE_ACC";

  public static final String LOGIN_OPTION = "LOGIN";

  public static final String START_OPTION = "START";


  public IntakeOptionalLogin() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    String selection = pageData.getFieldValue(FIELD_ID);

    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }
    // If an error has occurred do not attempt to process the page.
    ValidationHelper.failIfErrorsExist();
    StorePageResult result = new StorePageResult();

    // An empty value has already failed validation, so only unknown non-empty values fall through
    // with no next page set.
    if (CREATE_ACCOUNT_OPTION.equals(selection)) {
      // They selected to create a account along the way
      result.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_CREATE_ACCOUNT);

    } else if (LOGIN_OPTION.equals(selection)) {
      // They selected to login
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);

    } else if (START_OPTION.equals(selection)) {
      // Don't want to login / create account - so start screening here
      IntakeHelper helper = new IntakeHelper();
      result = helper.getInitialProcessingNext(TransactionInfo.getProgramUser());
    }

    return result;
  }

}
