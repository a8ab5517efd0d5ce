package norvora.citizenaccount.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Used to retrieve and build XML for member portlet Home screen.
 *
 */
@ImplementedBy(CitizenHomeImpl.class)
public interface CitizenHome {

  /**
   * Gets the Citizen Home database data to send to a JSP.
   * @param citizenAccInfo The CitizenWorkspaceAccountInfo implementation associated with the current user.
   * @return Citizen database data
   * in formatted XML form suitable for rendering 
   * by structured renderable object in JSP.
   */
  public String getHomePageDetails(CitizenWorkspaceAccountInfo citizenAccInfo)
    throws AppException, InformationalException;
}
