package norvora.citizenworkspace.facade.impl;

import norvora.common.util.xml.dom.Element;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Interface for eligibility result page builders
 */
interface MotivationResultPageBuilder {

  /**
   * builds the page and its contents
   * @param context the context to build the page in
   * @return the built page element
   * @throws InformationalException
   * @throws AppException
   */
  Element buildPage(PageBuilderContext context) throws AppException, InformationalException;

}
