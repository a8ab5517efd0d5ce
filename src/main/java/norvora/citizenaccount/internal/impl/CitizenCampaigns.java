package norvora.citizenaccount.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.common.util.xml.dom.Element;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Guice binds this interface to CitizenCampaignsImpl unless a module overrides the binding.
 */
@ImplementedBy(CitizenCampaignsImpl.class)
public interface CitizenCampaigns {

  /**
   * Gets the citizen campaigns details.
   * @param concernRole The concernRole
   * @return Member portlet Campaigns data.
   */
  public Element getCitizenCampaignDetails(final ConcernRole concernRole)
    throws AppException, InformationalException;
}
