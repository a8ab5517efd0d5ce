package norvora.citizenworkspace.pageplayer.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.impl.PAGEPLAYERENGINEExceptionCreator;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;

/**
 * Page Data Processor for managing the "Screening Next Steps" page.  The user is
 * presented with the the next steps in the application process for the screening
 * they chose.
 */
public class ScreeningNextStepsProcessor
  implements PageDataProcessor {

  /**
   * Le constructor
   */
  public ScreeningNextStepsProcessor() {

    // No @Inject fields are declared, so this call fills nothing in this class.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * If the user navigates backwards, go back to the screening results page;
   * otherwise an unknown process error is raised.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    // if we are navigating backwards - so we will go to previous page - results
    if (pageData.isBackwardNavigation()) {
      // Back navigation returns to the screening results page and keeps the same execution.
      StorePageResult result = new StorePageResult();
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SCREENING_RESULTS);
      result.pageType = "";
      // Example: field value 42 gives "&iegExecutionID=42".
      result.pageParams = "&iegExecutionID=" + pageData.getFieldValue("iegExecutionID");
      return result;
    }
    else {
      // Forward navigation is always rejected with an unknown process error. failIfErrorsExist
      // throws once an error is recorded, so the null return is not meant to be reached.
      ValidationHelper.addValidationError(PAGEPLAYERENGINEExceptionCreator.ERR_UNKNOWN_PROCESS());
      ValidationHelper.failIfErrorsExist();
      return null;
    }
  }
}
