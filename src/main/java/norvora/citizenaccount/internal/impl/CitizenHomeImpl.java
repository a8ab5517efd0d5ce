/*
 * Builds the citizen home page as XML text. A "citizenhome" root holds, in order, a welcome panel,
 * the citizen's messages, an optional campaign panel and a Render block whose RenderCampaigns text
 * says whether campaigns were included. The welcome panel holds the user's name, a localized "last
 * logged on" message and a first-logon flag. Messages come from the injected message controller.
 * The campaign panel comes from CitizenCampaigns, but only for accounts linked to the internal
 * system. The constructor pulls its @Inject fields from the shared Guice injector.
 */
package norvora.citizenaccount.internal.impl;

import com.google.inject.Inject;

import norvora.citizenmessages.internal.impl.CitizenMessageControllerInternal;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.XmlTools;

/**
 * Implementation of CitizenHome interface
 *
 */
class CitizenHomeImpl implements CitizenHome {

  @Inject
  private CitizenMessageControllerInternal citizenMessagesController;

  @Inject
  private CitizenCampaigns citizenCampaigns;

  @Inject
  private LastLoggedOnMessage lastLoggedOnMessage;

  /**
   * Injects the members of this instance.
   */
  public CitizenHomeImpl() {
      // Fills the @Inject fields even when the class is created with new rather than by the
      // injector; without this, every helper field stays null.
      GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  public String getHomePageDetails(
  final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
      throws AppException,
  InformationalException {
    Document citizenHomeXMLData = new Document();
    Element citizenHomeElement = new Element("citizenhome");
    citizenHomeElement.addContent(getWelcomePanelDetails(
        citizenWorkspaceAccountInfo));
    citizenHomeElement.addContent(getCitizenMessages(citizenWorkspaceAccountInfo));

    // The property is read once, and the same value decides both whether the campaign element is
    // added and the RenderCampaigns text, so the two always agree.
    boolean displayCampaigns = new Boolean(Configuration.getBooleanProperty(EnvVars.ENV_CITIZEN_ACCOUNT_DISPLAY_CAMPAIGNS));

    if (displayCampaigns) {
      citizenHomeElement.addContent(getCampaignDetails(
          citizenWorkspaceAccountInfo));
    }

    citizenHomeXMLData.addContent(citizenHomeElement);

    //Element to indicate whether to display Campaigns or not.
    Element render = new Element("Render");
    // Holds "true" or "false", so the page can decide whether to show campaigns without checking
    // whether a campaign element is present.
    Element renderCampaigns = new Element("RenderCampaigns");

    renderCampaigns.setText(new Boolean(displayCampaigns).toString());

    render.addContent(renderCampaigns);

    // Render is appended after the campaign panel, so it is always the last child of citizenhome.
    citizenHomeElement.addContent(render);

    return XmlTools.convertDocumentToText(citizenHomeXMLData);
  }

  /**
   * Generate and populate the welcome panel details.
   */
  protected Element getWelcomePanelDetails(
      final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
      throws AppException,
      InformationalException {
    Element welcomeElement = new Element("welcome");

    Element welcomePersonName = new Element("name");
    welcomePersonName.setText(
        citizenWorkspaceAccountInfo.getUserFullName());
    welcomeElement.addContent(welcomePersonName);

    Element firstLogon = new Element("first-logon");

    Element lastLoggedInDate = new Element("last-logged-on");
    welcomeElement.addContent(lastLoggedInDate);

    DateTime lastSuccessfulLogin = citizenWorkspaceAccountInfo.getPreviousSuccessfulLoginDateTime();
    DateTime currentDateTime = DateTime.getCurrentDateTime();

    // A zero previous-login time marks a first logon. There is no earlier date to show, so the
    // message is built from the current time and first-logon is "true".
    if (lastSuccessfulLogin.isZero()) {
      firstLogon.setText("true");
      lastLoggedInDate.setText(lastLoggedOnMessage.getMessage(currentDateTime));
    } else {
      firstLogon.setText("false");
      lastLoggedInDate.setText(lastLoggedOnMessage.getMessage(
          lastSuccessfulLogin));
    }
    // first-logon is added after last-logged-on, so the children are ordered name, last-logged-on,
    // first-logon.
    welcomeElement.addContent(firstLogon);
    return welcomeElement;
  }

  /**
   * Generate and populate the citizen message panel details
   * for the logged on user.
   */
  protected Element getCitizenMessages(
  final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
      throws AppException,
  InformationalException {

      Element messages = this.citizenMessagesController.
    	        getCitizenMessagesAsOrderedXML(citizenWorkspaceAccountInfo);
    return messages;
  }

  /**
   * Generate and populate the Campaign details for logged on user.
   */
  protected Element getCampaignDetails(
  final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
      throws AppException,
  InformationalException {

    // Only accounts linked to the internal system have a concern role to look campaigns up by.
    if (citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()) {
      return citizenCampaigns
            .getCitizenCampaignDetails(citizenWorkspaceAccountInfo.getConcernRole());
    }
    // Other accounts get an empty campaign element, so the page still has a campaign node whenever
    // campaigns are enabled.
    return new Element("campaign");
  }

}
