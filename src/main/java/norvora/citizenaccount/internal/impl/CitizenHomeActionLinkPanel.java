package norvora.citizenaccount.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.common.util.xml.dom.Element;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Guice binds this interface to CitizenHomeActionLinkPanelImpl by default; the two methods return
 * the left and right link panels.
 */
@ImplementedBy(CitizenHomeActionLinkPanelImpl.class)
public interface CitizenHomeActionLinkPanel {

  /**
   * Gets the left panel links for Member Home page.
   * 
   * @return a document fragment holding the link data
   */
  public Element getLeftActionLinkPanelDetails()
    throws AppException, InformationalException;

  /**
   * Gets the right panel links for Member Home page.
   * @return a document fragment holding the link data
   */
  public Element getRightActionLinkPanelDetails()
    throws AppException, InformationalException;

}
