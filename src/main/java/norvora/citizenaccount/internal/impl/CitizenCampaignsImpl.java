/*
 * Builds the campaign XML fragment for a citizen from advisor data. getCitizenCampaignDetails gets
 * an advice context for the concern role through getAdviceContext. That method reads the "Citizen
 * Campaigns" context key, takes its configuration, resolves a concernRoleID parameter string into
 * a parameter list and reads the matching context. The injected JDOMAdvice2XMLBuilder renders that
 * context, and the result is wrapped in a "campaign" element.
 */
package norvora.citizenaccount.internal.impl;

import com.google.inject.Inject;

import norvora.advisor.facade.struct.AdviceKey;
import norvora.advisor.impl.AdviceContext;
import norvora.advisor.impl.AdviceContextConfiguration;
import norvora.advisor.impl.AdviceContextDAO;
import norvora.advisor.impl.AdviceContextKey;
import norvora.advisor.impl.AdviceContextKeyDAO;
import norvora.advisor.impl.JDOMAdvice2XMLBuilder;
import norvora.advisor.impl.Parameter;
import norvora.common.util.xml.dom.Element;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.List;

class CitizenCampaignsImpl implements CitizenCampaigns {

  @Inject
  JDOMAdvice2XMLBuilder advice2XMLBuilder;

  @Inject
  private AdviceContextKeyDAO adviceContextKeyDAO;

  @Inject
  private AdviceContextDAO adviceContextDAO;

  /**
   * Fields are filled by member injection here, so instances created with new still get their
   * builder and DAOs; without this call all three fields stay null.
   */
  public CitizenCampaignsImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.citizenaccount.internal.impl.CitizenCampaigns#
   * getCitizenCampaignDetails(norvora.participant.impl.ConcernRole)
   */
  @Override
  public Element getCitizenCampaignDetails(final ConcernRole concernRole)
    throws AppException, InformationalException {

    final AdviceContext adviceContext = getAdviceContext(concernRole);
    // The builder output becomes the only child of a new "campaign" element, which is what callers
    // receive.
    final Element campaingnsEle = new Element("campaign");
    campaingnsEle.addContent(advice2XMLBuilder.buildElement(adviceContext));

    return campaingnsEle;
  }

  /**
   * Gets the advice context for the concern role.
   * 
   * @param concernRole
   *         The concernRole
   * @return An AdviceContext instance
   */
  private AdviceContext getAdviceContext(final ConcernRole concernRole)
    throws InformationalException {

    final AdviceKey adviceKey = new AdviceKey();
    adviceKey.adviceContextKeyName = "Citizen Campaigns";
    // The parameter string takes the name=value form; for example, concern role ID 101 gives
    // "concernRoleID=101", which getParametersForContext resolves against the context key.
    adviceKey.parameters = "concernRoleID=" + concernRole.getID();
    // Read context key
    final AdviceContextKey adviceContextKey =
      adviceContextKeyDAO.read(adviceKey.adviceContextKeyName);

    // Read the configuration for the context key
    final AdviceContextConfiguration adviceContextConfiguration =
      adviceContextKey.getAdviceContextConfiguration();
    // Resolve the parameters for this configuration and context key
    List<Parameter> parameterListForContext =
      adviceContextConfiguration.getParametersForContext(adviceKey.parameters,
        adviceContextKey);

    // Both the configuration and the resolved parameters select the context; the returned context
    // is what buildElement renders.
    AdviceContext adviceContext =
      adviceContextDAO.read(adviceContextConfiguration, parameterListForContext);
    return adviceContext;
  }
}
