package norvora.citizenworkspace.pageplayer.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Deprecated life event script page processor. Performs no processing and
 * returns an empty page result.
 */
@Deprecated
public class SelectLifeEventScript implements PageDataProcessor {

  /**
   * Default constructor. Performs field injection.
   */
  public SelectLifeEventScript() {
    // inject the Guice-managed fields
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Always returns an empty result. No navigation fields or params are set.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    return new StorePageResult();

  }

}
