/*
 * Always continues to the StartIEGScript resolve page, passing the iegExecutionID field value as
 * the execution ID. No selection is read or validated.
 */
package norvora.citizenworkspace.pageplayer.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Process selection of Return To Script or Exit
 */
public class ReturnToScriptOrExitProcessor implements PageDataProcessor {

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    StorePageResult result = new StorePageResult();
    result.nextPage = "StartIEGScript";
    result.pageType = "resolve";
    // Assigns rather than appends, so executionID is the only parameter. The value is inserted as
    // read from the page.
    result.pageParams =
      "&executionID=" + pageData.getFieldValue("iegExecutionID");

    return result;
  }

}
