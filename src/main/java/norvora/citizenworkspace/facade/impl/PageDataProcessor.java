package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This interface is used to create a pluggable architecture for processing data
 * captured on a page. Implementers need to implement this interface and the
 * implemented class fully qualified class name on is property of format
 * norvora.citizenworkspace.page.data.processor.<CITIZEN_TRACK_CONFIG:pageConfig:id>
 */
public interface PageDataProcessor {

  /**
   * Process the data contained in the PageDataAccess object.
   *
   * <p>
   * The implementation of this function is responsible for retrieving the value
   * of each field on the page. Fields are retrieved using the
   * PageDataAccess.getFieldValue function.
   *
   *
   * @param pageDataAccess page data to be processed.
   *
   * @return StorePageResult
   *
   * @throws AppException application exception.
   * @throws InformationalException informational exception
   */
  StorePageResult processPageData(PageDataAccess pageDataAccess)
    throws AppException, InformationalException;
}
