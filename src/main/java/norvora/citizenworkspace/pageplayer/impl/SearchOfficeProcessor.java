/*
 * Sends the user back to the same page with the search text q added as a parameter, plus at most
 * one filter parameter when one is present.
 */
package norvora.citizenworkspace.pageplayer.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * "Find an Office" page processor to process search office button
 *
 */
public class SearchOfficeProcessor
  implements  PageDataProcessor {

  @Override
  public StorePageResult processPageData(PageDataAccess pageData) throws AppException, InformationalException {

    String query = pageData.getFieldValue("q");
    String pdfFormID = pageData.getFieldValue("pdfFormID");
    String programTypeID = pageData.getFieldValue("programTypeID");
    String param = "";

    // pdfFormID wins over programTypeID; with pdfFormID empty, programTypeID "7" and q "city",
    // pageParams becomes "&programTypeID=7&q=city".
    if (pdfFormID != null && pdfFormID.length() > 0) {
      param = "&pdfFormID=" + pdfFormID;
    }
    else if (programTypeID != null && programTypeID.length() > 0) {
      param = "&programTypeID=" + programTypeID;
    }

    StorePageResult next = new StorePageResult();
    next.nextPage = pageData.getPageName();
    next.pageParams = param + "&q=" + query;
    return next;
  }
}
