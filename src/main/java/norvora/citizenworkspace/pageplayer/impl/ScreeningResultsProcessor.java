package norvora.citizenworkspace.pageplayer.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * Page Data Processor for managing the "Screening Results" page.  The user is
 * presented with the results of the screening they have just taken.
 */
public class ScreeningResultsProcessor
  implements  PageDataProcessor {

  /**
   * Le Constructor.
   */
  public ScreeningResultsProcessor() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Every submit of the results page leads to next steps, carrying the execution id. Example: 42
   * gives "&iegExecutionID=42".
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {

    StorePageResult result = new StorePageResult();
    result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SCREENING_NEXT_STEPS);
    result.pageType = "";
    result.pageParams = "&iegExecutionID=" + pageData.getFieldValue("iegExecutionID");
    return result;
  }
}
