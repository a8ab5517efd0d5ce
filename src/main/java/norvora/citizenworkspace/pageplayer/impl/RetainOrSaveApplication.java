/*
 * Handles the retain-or-save choice in an intake application. An empty selection fails validation.
 * SAVE clears the user's in-progress applications for the execution and lets SaveOrSubmitHelper
 * choose the next page. RETAIN resolves to the citizen home page.
 */
package norvora.citizenworkspace.pageplayer.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;

/**
 * Process selection of Retain or Save during an intake script
 */
public class RetainOrSaveApplication implements PageDataProcessor {

  /**
   * ID of the selection field.
   */
  public static final String FIELD_ID = "SELECTION";

  /**
   * ID of the save option.
   */
  public static final String SAVE_OPTION = "SAVE";

  /**
   * ID of the retain option.
   */
  public static final String RETAIN_OPTION = "RETAIN";

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    String selection = pageData.getFieldValue(FIELD_ID);

    // Empty covers both a missing field and an empty value. The error is only recorded here; the
    // next call throws it.
    if (StringHelper.isEmpty(selection)) {
      CPValidationHelper.addValidationError("ERR_OPTION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();

    // The comparison is case-sensitive, and a non-empty value matching neither option falls
    // through to return an empty StorePageResult.
    if (SAVE_OPTION.equals(selection)) {
      SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
      // Deletion runs before the next page is computed, and it is scoped to this execution and the
      // current program user.
      helper.deleteInProgressApplications(pageData.getExecutionId(),
        TransactionInfo.getProgramUser());
      // Replaces the freshly built result entirely with the helper's result.
      result = helper.getSaveApplicationNext(pageData.getExecutionId());
    } else if (RETAIN_OPTION.equals(selection)) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);
      result.pageType = "resolve";
    }

    return result;
  }

}
