/*
 * Serves page requests for a page player. getPage returns citizen configuration XML. storePage
 * hands submitted page data to a processor class chosen by configuration. The processor class name
 * is read from a property keyed by the page name, loaded by reflection, and given a PageDataAccess
 * built from the request key. Pages with no name or no configured class are stored without
 * processing.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.GetPageKey;
import norvora.citizenworkspace.facade.struct.GetPageResult;
import norvora.citizenworkspace.facade.struct.StorePageKey;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.impl.PAGEPLAYERENGINEExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

public class PagePlayerEngine extends
  norvora.citizenworkspace.facade.base.PagePlayerEngine {

  /**
   * Together with the separator and the page name this forms the property key, for example
   * "norvora.citizenworkspace.page.data.processor.Income" for page "Income".
   */
  private static final String PAGE_DATA_PROCESSOR_PREFIX = "norvora.citizenworkspace.page.data.processor";

  private static final String PROPERTY_SECTIONT_SEPARATOR = ".";

  /**
   * Fills injected members at construction, since the engine may be created with new rather than
   * through the injector.
   */
  public PagePlayerEngine() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public GetPageResult getPage(GetPageKey key) throws AppException,
    InformationalException {


    final GetPageResult result = new GetPageResult();

    // Build citizen config fragment
    final CitizenConfigXMLBuilder configXMLBuilder = new CitizenConfigXMLBuilder();

    result.pageData = configXMLBuilder.build();

    return result;
  }

  @Override
  public StorePageResult storePage(final StorePageKey key)
    throws AppException, InformationalException {

    StorePageResult result = new StorePageResult();
    final PageDataProcessor processor =
      getPageDataProcessor(key.pageName);
    // Without a configured processor, the empty StorePageResult created above is returned and the
    // page data is never parsed.
    if (processor != null) {

      final PageDataAccess pageDataAccess = new PageDataAccess(key);

      result = processor.processPageData(pageDataAccess);
    }
    return result;
  }

  private PageDataProcessor getPageDataProcessor(String pageName)
    throws AppException, InformationalException {

    if ((pageName == null) || "".equals(pageName)) {
      return null;
    }
    
    
    final StringBuilder builder = new StringBuilder();

    builder.append(PAGE_DATA_PROCESSOR_PREFIX);
    builder.append(PROPERTY_SECTIONT_SEPARATOR);
    builder.append(pageName);

    final String propertyName = builder.toString();

    // A missing or empty property means the page has no processor, which is not an error.
    final String className = Configuration.getProperty(propertyName);

    if ((className == null) || "".equals(className)) {
      return null;
    }

    Class cls;
    PageDataProcessor processor;
    try {
      cls = Class.forName(className);
      // The configured class needs an accessible no-argument constructor. A new instance is
      // created on every store call, so no processor object carries over between calls through the
      // engine.
      processor = (PageDataProcessor) cls.newInstance();
    } catch (final ClassNotFoundException e) {
      // Each reflection failure is reported as the same internal error naming the page, with the
      // original exception attached as its cause.
      final AppException err =
        PAGEPLAYERENGINEExceptionCreator.ERR_INTERNAL(pageName);
      err.initCause(e);
      throw err;
    } catch (final InstantiationException e) {
      final AppException err =
        PAGEPLAYERENGINEExceptionCreator.ERR_INTERNAL(pageName);
      err.initCause(e);
      throw err;
    } catch (final IllegalAccessException e) {
      final AppException err =
        PAGEPLAYERENGINEExceptionCreator.ERR_INTERNAL(pageName);
      err.initCause(e);
      throw err;
    }

    return processor;
  }

}
