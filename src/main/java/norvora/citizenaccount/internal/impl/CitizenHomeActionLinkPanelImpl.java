package norvora.citizenaccount.internal.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.Link;
import norvora.advisor.impl.LinkParameter;
import norvora.advisor.impl.LinkParameterDAO;
import norvora.advisor.impl.Parameter;
import norvora.cefwidgets.docbuilder.impl.LinkBuilder;
import norvora.citizenaccount.configuration.impl.CitizenAccountLifeEventsConfig;
import norvora.citizenworkspace.codetable.impl.CWHomepagePanelEntry;
import norvora.citizenworkspace.facade.fact.CitizenLifeEventsFactory;
import norvora.citizenworkspace.facade.intf.CitizenLifeEvents;
import norvora.citizenworkspace.facade.struct.LifeEventDetails;
import norvora.citizenworkspace.facade.struct.ListLifeEventDetails;
import norvora.citizenworkspace.homepagelink.impl.CWHomePageLink;
import norvora.citizenworkspace.homepagelink.impl.CWHomePageLinkDAO;
import norvora.common.util.xml.dom.Element;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Builds the XML for the two citizen home action panels. Each panel shows either the life event
 * links or the active home page links for its panel type, never both, and always ends with an
 * image element.
 */
class CitizenHomeActionLinkPanelImpl implements
CitizenHomeActionLinkPanel{
  
  private static final String kCitzenAccountActionPanelPropertyFile = "CitizenAccountActionPanel";
  private static final String kCitzenAccountHomePropertyFile = "CitizenAccountHome";
  
  private static final String kLeftPanelCaption = "citizenaccount.left.panel.caption";
  private static final String kRightPanelCaption = "citizenaccount.right.panel.caption";
  
  private static final String kSeeAllLinkCaption = "lifevent.seeall.link.caption";
  
  @Inject
  private CWHomePageLinkDAO cwHomePageLinkDAO;
  
  @Inject
  private ResourceStoreHelper resourceStoreHelper;
  
  @Inject
  private LinkParameterDAO linkParameterDAO;
  
  @Inject
  private CitizenAccountLifeEventsConfig citizenAccountLifeEventsConfig;
  
  /**
    * {@inheritDoc}
    */
  @Override
  public Element getLeftActionLinkPanelDetails() 
      throws AppException, InformationalException {
    
    return constructLeftActionPanel();    
  }
  
  /**
    * {@inheritDoc}
    */
  @Override
  public Element getRightActionLinkPanelDetails() 
      throws AppException, InformationalException {
    return constructRightActionPanel();
  }
  
  /**
   * Constructs XML for the left hand action panel
   * 
   * @return Element for the left hand panel
   * 
   * @throws AppException
   * @throws InformationalException
   */
  protected Element constructLeftActionPanel() 
      throws AppException, InformationalException {
     
    Element leftActionPanelElement = new Element("actionlinkpanel");
    leftActionPanelElement.setAttribute("paneltype", "leftActionPanel");
    leftActionPanelElement.setAttribute("panelcaption", 
        resourceStoreHelper.getPropertyValue(kCitzenAccountHomePropertyFile, 
            kLeftPanelCaption)
        );
    
    // The left panel lists life events only when the configured display order is "LEFT", compared
    // ignoring case; any other value, including null, falls back to the home page links.
    if(isLifeEventDisplayInLeftPanel()) {
      getLifeEventPanelDetails(leftActionPanelElement);
      
    } else {
      getCWHomePageLinkDetails(listLinksForLeftActionPanel(), 
        leftActionPanelElement);
    }
      
    // The image element is added after the link items, so the link items always come first in the
    // panel.
    leftActionPanelElement.addContent(constructImageElement(resourceStoreHelper.getPropertyValue(
        kCitzenAccountActionPanelPropertyFile, "left.action.panel.image"),
        resourceStoreHelper.getPropertyValue(kCitzenAccountActionPanelPropertyFile,
            "left.action.panel.image.alttext")
        ));
    
    return leftActionPanelElement;
  }
  
  /**
   * Constructs XML for right hand action panel
   * 
   * @return Element for the right hand panel
   * 
   *  @throws AppException
   *  @throws InformationalException
   */
  protected Element constructRightActionPanel() 
      throws AppException, InformationalException {
    
    Element rightActionPanelElement = new Element("actionlinkpanel");
    rightActionPanelElement.setAttribute("paneltype", "rightActionPanel"); 
    rightActionPanelElement.setAttribute("panelcaption", 
        resourceStoreHelper.getPropertyValue(kCitzenAccountHomePropertyFile, 
            kRightPanelCaption)
        );
  
    // Mirrors the left panel check against "RIGHT". A value that is neither "LEFT" nor "RIGHT"
    // shows home page links in both panels, and life events in neither.
    if(isLifeEventDisplayInRightPanel()) {
      getLifeEventPanelDetails(rightActionPanelElement);
      
    } else {
      getCWHomePageLinkDetails(listLinksForRightActionPanel(), 
        rightActionPanelElement);
    }
    
    rightActionPanelElement.addContent(constructImageElement(resourceStoreHelper.getPropertyValue(
        kCitzenAccountActionPanelPropertyFile, "right.action.panel.image"),
        resourceStoreHelper.getPropertyValue(kCitzenAccountActionPanelPropertyFile,
            "right.action.panel.image.alttext")
            ));
    
    return rightActionPanelElement;
  }
  
  /**
   * Generates Element for supplied list of links.
   */
  protected Element getCWHomePageLinkDetails(List<CWHomePageLink> homePageActionLinks,
      Element actionPanelElement)
      throws AppException, InformationalException {
    
    Link link;
    String targetPage;
    String displayText;
    boolean isModal;
    boolean isExternal;
    // Stays null for a link with no parameters, so constructXMLForActionLinkItem adds no
    // parameters for it.
    LinkedHashMap<String, String> linkParams = null;
    
    Element linkItemsElement = new Element("linkItems");
    
    for (CWHomePageLink homePageLink : homePageActionLinks) {
      
      link = homePageLink.getLink();
      targetPage = link.getTarget();
      displayText = homePageLink.getLocalizableText().getValue();
      isModal = link.isModal();
      isExternal = link.isExternal();
      // Reset for every link so that one link's parameters are never carried over to the next.
      linkParams = null;
      
      //collect the parameters attached to the link
      List<LinkParameter> linkParameterList = linkParameterDAO.search(link);
      
      for(LinkParameter linkParameter : linkParameterList) {
      
        // The map is created only once a parameter is found, keeping the null meaning "no
        // parameters".
        if(null == linkParams) {
          linkParams = new LinkedHashMap<String, String>();
        }
        Parameter parameter = linkParameter.getParameter();
        // A LinkedHashMap keeps the parameters in search order. A repeated parameter name keeps
        // its last value but holds its first position.
        linkParams.put(parameter.getName(), parameter.getValue());
        
      }
      linkItemsElement.addContent(constructXMLForActionLinkItem(targetPage, displayText,
          linkParams, isModal, isExternal));
      
    }
    
    actionPanelElement.addContent(linkItemsElement);
    return actionPanelElement;
  }
  
  /**
   * Construct the XML for the link items
   * 
   * @return linkItemElement
   */
  protected Element constructXMLForActionLinkItem(String target, String displayText,
      LinkedHashMap<String, String> linkParams, boolean isModal, boolean isExternal) {
  
    LinkBuilder linkBuilder = LinkBuilder.createLink(displayText, target);
    
    if(isModal) {
      linkBuilder.openAsModal();
    }
    
    if(isExternal) {
      linkBuilder.openInNewWindow();
    }
    
    // A null map adds no parameters. An empty map would also add none.
    if(null != linkParams) {
      Set<String> paramKeys = linkParams.keySet();
      for (String key : paramKeys) {
        linkBuilder.addParameter(key, linkParams.get(key));
      }
    }
    
    // LinkBuilder produces an XML string, which is wrapped in a "linkItem" element so that every
    // item shares the same parent tag.
    return getStringAsElement(linkBuilder.toString());
  }
  
  /**
   * get string containing an xml fragment as an element
   * 
   * @return Element containing the string 
   */
  private Element getStringAsElement(String xmlString) {
    Element linkItemElement = new Element("linkItem");
    XmlTools.addXMLStringToDOMElement(linkItemElement, xmlString);
    return linkItemElement;
  }

  /**
   * Lists the Life Event Details based on configured value
   * 
   * @throws AppException
   * @throws InformationalException 
   */
  protected List<LifeEventDetails> listLifeEventDetails() 
      throws AppException, InformationalException {
    
    CitizenLifeEvents  citizenLifeEventsObj = CitizenLifeEventsFactory
        .newInstance();
    
    ListLifeEventDetails  lifeEventDetailsList = citizenLifeEventsObj.
        listLifeEventTypesForCitizenAccount();
    
    int displayLifeEventLinksCount = citizenAccountLifeEventsConfig
        .getNumberOfLinksToDisplay();
    
    List<LifeEventDetails> filteredLifeEventList = new ArrayList<LifeEventDetails>();
    
    // Trims the list to the configured count. For example, with 7 life events and a count of 5,
    // the first five are kept; with 3 events, all three are kept. A negative count makes subList
    // throw.
    if(lifeEventDetailsList.listDtls.size() > displayLifeEventLinksCount) {
      
      //build from the range
      filteredLifeEventList = lifeEventDetailsList.listDtls
        .subList(0, displayLifeEventLinksCount);
  
    } else {
      
      // This branch copies the list into a new ArrayList, unlike the view returned by the trimming
      // branch.
      filteredLifeEventList.addAll(lifeEventDetailsList.listDtls);
    }
   
    return filteredLifeEventList;
  }
  
  /**
   * Returns a list of URLs to be displayed in the left hand panel
   * 
   * @return List of left hand panel URLs
   */
  protected List<CWHomePageLink> listLinksForLeftActionPanel() 
      throws AppException, InformationalException {
    
    List<CWHomePageLink> leftActionLinkList = cwHomePageLinkDAO
        .listActiveByPanelType(CWHomepagePanelEntry.LEFTACTIONPANEL);
    
    return leftActionLinkList;
    
  }
  
  /**
   * Returns a list of URLs to be displayed in the right hand panel
   * 
   * @return List of right hand panel URLs
   */
  protected List<CWHomePageLink> listLinksForRightActionPanel() 
      throws AppException, InformationalException {
    
    List<CWHomePageLink> rightActionLinkList = cwHomePageLinkDAO
        .listActiveByPanelType(CWHomepagePanelEntry.RIGHTACTIONPANEL);
    
    return rightActionLinkList;
  }
  
  /**
   * Returns a flag indicating whether Life Events URLs need to be 
   * displayed in the left hand panel
   * 
   * @return true or false indicating whether Life Events URLs need to be 
   * displayed in the left hand panel
   */
  protected boolean isLifeEventDisplayInLeftPanel() {
    
    // Case-insensitive, so "left" and "Left" also match; a null setting returns false.
    return "LEFT".equalsIgnoreCase(citizenAccountLifeEventsConfig
        .getLifeEventPanelDisplayOrder());
    
  }
  
  /**
   * Returns a flag indicating whether Life Events URLs need to be 
   * displayed in the right hand panel
   * 
   * @return true or false indicating whether Life Events URLs need to be 
   * displayed in the right hand panel
   */
  protected boolean isLifeEventDisplayInRightPanel() {
    
    // Case-insensitive, so "right" also matches; a null setting returns false.
    return "RIGHT".equalsIgnoreCase(citizenAccountLifeEventsConfig
        .getLifeEventPanelDisplayOrder());
    
  }
  
  /**
   * Constructs the image element
   * 
   * @return image element
   * @throws InformationalException 
   * @throws AppException 
   */
  protected Element constructImageElement(String imageIcon, String imageAlttext) 
      throws AppException, InformationalException {
    
    Element imageElement = new Element("image");
    imageElement.setAttribute("alttext", imageAlttext);
    // The image value goes in as element text, while the alt text goes in as an attribute.
    imageElement.setText(imageIcon);
    
    return imageElement;

  }
  
  /**
   * Add content of lifeEvent links to the given element
   * @param actionPanelElement
   * @return {@link Element}
   * @throws AppException
   * @throws InformationalException
   */
  private Element getLifeEventPanelDetails(Element actionPanelElement)
      throws AppException, InformationalException {

    // Every life event link sends the same landing target page. The "pageName" parameter carries
    // the page that is actually shown.
    LinkedHashMap<String, String> linkParams = null;
    List<LifeEventDetails> lifeEventDetailsList = listLifeEventDetails();

    Element linkItemsElement = new Element("linkItems");
    String targetPage = resourceStoreHelper.getPropertyValue(kCitzenAccountActionPanelPropertyFile, "lifeevent.landing.target");

    for (LifeEventDetails lifeEventDetails : lifeEventDetailsList) {
      // A new map is made for each event, so one event's context ID cannot leak into another link.
      linkParams = new LinkedHashMap<String, String>();
      // This property value is the same on every pass through the loop.
      String pageName = resourceStoreHelper.getPropertyValue(kCitzenAccountActionPanelPropertyFile, "lifeevent.view.target");
      String displayText = lifeEventDetails.lifeEventDisplayName;

      linkParams.put("pageName", pageName);
      linkParams.put("lifeEventContextID",
          String.valueOf(lifeEventDetails.lifeEventContextID));

      // Life event links are never modal and never open in a new window.
      linkItemsElement.addContent(constructXMLForActionLinkItem(targetPage,
          displayText, linkParams, false, false));
    }

    boolean showSeeAllLink = citizenAccountLifeEventsConfig.showSeeAllLink();

    /*
     * Render See all link if it is enabled in config
     */
    if (showSeeAllLink) {
      // The "See all" link goes to the same landing target as the event links, but it has no
      // lifeEventContextID. It always comes after the event links.
      linkParams = new LinkedHashMap<String, String>();
      String pageName = resourceStoreHelper.getPropertyValue(kCitzenAccountActionPanelPropertyFile, "lifeevent.see.all.target");
      String displayText = resourceStoreHelper.getPropertyValue(kCitzenAccountActionPanelPropertyFile, kSeeAllLinkCaption);

      linkParams.put("pageName", pageName);

      linkItemsElement.addContent(constructXMLForActionLinkItem(targetPage, displayText, linkParams, false, false));
    }

    actionPanelElement.addContent(linkItemsElement);
    return actionPanelElement;
  }
}
