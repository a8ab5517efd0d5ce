/*
 * Serves the triage flow of the citizen workspace through a session keyed by player ID.
 * setupTriage loads or creates the session, starts the triage process, picks the next page and
 * creates anonymous credentials for users who are not logged in. startTriage launches the triage
 * IEG script. exitTriageScript runs triage and stores the results in the session, and
 * getTriageResults later parses those stored results into list XML, map XML and
 * government-services data. getTriageResults therefore depends on exitTriageScript having run for
 * the same player ID. Two further methods expose service registry data: the modal one returns a
 * single service as XML, and getAllProvidersOfServices returns every provider of every offering as
 * JSON.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.ExitTriageKey;
import norvora.citizenworkspace.facade.struct.PageAndMapXMLData;
import norvora.citizenworkspace.facade.struct.PlayerIDKey;
import norvora.citizenworkspace.facade.struct.ProviderModalKey;
import norvora.citizenworkspace.facade.struct.SetupIntakeDetails;
import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.citizenworkspace.facade.struct.StartIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StartTriageScriptKey;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerIEG;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.AddressDAO;
import norvora.providerservices.registry.impl.Service;
import norvora.providerservices.registry.impl.ServiceDetails;
import norvora.providerservices.registry.impl.ServiceOffering;
import norvora.providerservices.registry.impl.ServiceOfferings;
import norvora.providerservices.registry.impl.ServiceRegistry;
import norvora.providerservices.registry.impl.Services;
import norvora.triage.internal.impl.TriageConfig;
import norvora.triage.internal.impl.TriageResultHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.message.TRIAGE;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.json.JSONArray;
import org.apache.commons.json.JSONException;
import org.apache.commons.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Triage extends norvora.citizenworkspace.facade.base.Triage {

  @Inject
  private Provider<PagePlayerIEG> pagePlayerIEGProvider;
  @Inject
  private Provider<SecurityHelper> securityHelperProvider;
  @Inject
  private ServiceRegistry serviceRegistry;
  @Inject
  private TriageDisplayHelper triageDisplayHelper;
  @Inject
  private TriageConfig triageConfig;
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;
  @Inject
  private Provider<ServiceOfferings> serviceOfferingsProvider;
  @Inject
  private Provider<Services> servicesProvider;
  @Inject
  private TriageResultDisplayHelper triageResultDisplayHelper;
  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;
  @Inject
  private AddressDAO addressDAO;

  public Triage() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Setup Triage. This is the first step of Triage which mainly performs:
   * <ul>
   * <li>Start a new session, if session doesn't exist.</li>
   * <li>Restart the process if previous run doesn't have results stored in
   *     the session.</li>
   * <li>Create anonymous account to access data store, if the user is not
   *     logged in.</li>
   * </ul>
   *
   */
  @Override
  public SetupTriageResult setupTriage(SetupIntakeDetails key)
    throws AppException, InformationalException {

    SetupTriageResult result = new SetupTriageResult();

    CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(key.playerID);

    // A session that already holds triage results goes straight to the configured post-triage
    // page. That path skips the process restart, the next-page choice and anonymous account
    // creation, so loginRequiredInd stays unset.
    if (citizenSession.isExistingSession()) {
      if (!StringHelper.isEmpty(citizenSession.getTriageResultsAsXMLString())) {

        result.playerID = citizenSession.getSessionID();
        result.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_POST_TRIAGE_SCRIPT);

        // A restart of the process is not applicable since the
        // TriageResult is populated
        return result;
      }
    } else {
      citizenSession.createSession();
    }
    
    // The session is persisted after the process starts, so the player ID returned below refers to
    // a saved session in triage state.
    citizenSession.startProcess(PagePlayerState.CwsProcess.TRIAGE);
    citizenSession.saveSession();

    // set resulting player ID
    result.playerID = citizenSession.getSessionID();

    // know what page to go to next
    if (isTriageConfigured()) {
      result.nextPage = "StartTriageScript";
      result.pageType = "resolve";
    } else {
      result.nextPage = "NoTriage"; // go to triage 'not
                                    // configured' page
    }

    // no need to create anonymous user account (now) if user is already logged in
    if (securityHelperProvider.get().isUserLoggedIn()) {
      return result;
    }

    // at this point an account and password need to be created
    result.loginRequiredInd = true;
    SetupTriageResult tempUserResult =
        cwSecurityHelper.createAnonymousAccount();
    result.username = tempUserResult.username;
    result.password = tempUserResult.password;
    result.usertype = tempUserResult.usertype;

    return result;
  }

  /**
   * Is triage configured? To use triage for a site it must be configured. The
   * needed config is<br>
   * <ul>
   * <li>a triage script id.</li>
   * <li>a triage data store schema name.</li>
   * </ul>
   *
   * @return true is triage is configured
   */
  private boolean isTriageConfigured() throws InformationalException {

    String scriptID = Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_SCRIPT_ID);
    String schemaName = Configuration
      .getProperty(EnvVars.ENV_CW_TRIAGE_DATASTORE_SCHEMA);

    // Triage counts as configured only when both the script ID and the data store schema name are
    // non-empty; either one missing gives false.
    if (StringHelper.isEmpty(scriptID) || StringHelper.isEmpty(schemaName)) {
      return false;
    }

    return true;
  }

  /**
   * Exit the Triage script, executing triage and storing its results, and
   * return the ID of the next page to be displayed.
   */
  @Override
  public ExitIEGScriptResult exitTriageScript(ExitTriageKey key) 
      throws AppException, InformationalException {

    // Stores the triage results in the session; getTriageResults later reads them back from there.
    triageDisplayHelper.executeTriageAndStoreResults(key);
    
    ExitIEGScriptResult exitIEGScriptResult = new ExitIEGScriptResult();
    exitIEGScriptResult.nextPage = Configuration.getProperty(
        EnvVars.ENV_CW_PAGE_POST_TRIAGE_SCRIPT);
    return exitIEGScriptResult;
  }

  @Override
  public StartIEGScriptResult startTriage(StartTriageScriptKey key)
    throws AppException, InformationalException {

    StartIEGScriptResult startIEGScriptResult = new StartIEGScriptResult();
    PagePlayerIEG pagePlayerIEG = pagePlayerIEGProvider.get();
    // The returned IEG execution ID identifies the started script run for the player.
    startIEGScriptResult.iegExecutionID =
      pagePlayerIEG.startTriageScript(key.playerID);
    return startIEGScriptResult;
  }

  @Override
  public XMLData getProviderModalDetails(ProviderModalKey key) {

    XMLData returnObj = new XMLData();
    // The hasMultipleLocations flag from the key is passed straight to the registry read.
    Service service =
      serviceRegistry.readService(key.serviceID,
        key.hasMultipleLocations);
    returnObj.xmlData =
      triageDisplayHelper.convertServiceToXMLForProviderModal(service);
    return returnObj;
  }
  
  @Override
  public PageAndMapXMLData getTriageResults(PlayerIDKey key) 
      throws AppException, InformationalException {
    
    // Kept as the raw configuration string, because it is written verbatim into
    // num-checked-services and used as the list-title message argument.
    String numServicesSelected = Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_NUM_SERVICES_SELECTED);
    
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    // Parses the XML stored by exitTriageScript, so this needs a session whose triage has already
    // been executed.
    Document triageResultsDoc = XmlTools.parseXmlText(citizenSession.getTriageResultsAsXMLString());
    TriageResultHelper triageResultHelper = new TriageResultHelper(triageResultsDoc);
    
    Document servicesDoc = XmlTools.createNewDocument();
    Element root = servicesDoc.createElement("root");
    servicesDoc.appendChild(root);

    Element numCheckedServices = servicesDoc.createElement("num-checked-services");
    numCheckedServices.setTextContent(numServicesSelected);
    root.appendChild(numCheckedServices);

    Element listTitle =  servicesDoc.createElement("list-title");
    // The list title is left empty here and filled after the offerings loop, once their count is
    // known.
    root.appendChild(listTitle);
    
    Element showMinZoomPassedMessage =  servicesDoc.createElement("show-min-zoom-passed-message");
    // The boolean setting is written as the text "true" or "false".
    showMinZoomPassedMessage.setTextContent(String.valueOf(Configuration.getBooleanProperty(EnvVars.ENV_CW_TRIAGE_RESULTS_SHOW_MESSAGE_MIN_ZOOM_PASSED)));
    root.appendChild(showMinZoomPassedMessage);
    
    Element link =  servicesDoc.createElement("triage-text-only-link");
    root.appendChild(link);
    
    Element playerID = servicesDoc.createElement("playerID");
    playerID.setTextContent(Long.toString(key.playerID));
    link.appendChild(playerID);
        
    Element alerts =  servicesDoc.createElement("alert-messages");
    root.appendChild(alerts);
     
    // Each alert message becomes its own alert element, and every alert carries the same
    // configured image location.
    for(String messageText:triageResultHelper.getAlertMessages()) {
      
      Element alert =  servicesDoc.createElement("alert");
      alerts.appendChild(alert);
      
      Element alertText = servicesDoc.createElement("text");
      alertText.setTextContent(messageText);
      alert.appendChild(alertText);
      
      Element alertImageLocation = servicesDoc.createElement("alertImageLocation");
      alertImageLocation.setTextContent(triageConfig.getAlertImageNameAndLocation());
      alert.appendChild(alertImageLocation);
    }
    Element serviceOfferings = servicesDoc.createElement("service-offerings");
    root.appendChild(serviceOfferings);
    // The map document is built separately from the player ID and is returned alongside the list,
    // not inside it.
    Document mapDoc = triageResultDisplayHelper.getMapDocument(key.playerID);
    
    // Gives each offering a positional index for its map icon, so list and map icons stay matched
    // by order. After the loop it equals the number of offerings.
    int serviceOfferingNumber = 0;
    
    for (ServiceOffering serviceOffering:triageResultHelper.getServiceOfferings()){
      
      Element serviceOfferingEle = servicesDoc.createElement("service-offering");
      
      Element name = servicesDoc.createElement("name");
      name.setTextContent(serviceOffering.getName());
      serviceOfferingEle.appendChild(name);
      
      Element description = servicesDoc.createElement("description");
      description.setTextContent(serviceOffering.getDescription());
      serviceOfferingEle.appendChild(description);
       
      Element reference = servicesDoc.createElement("reference");
      reference.setTextContent(getServiceOfferingReference(serviceOffering));
      serviceOfferingEle.appendChild(reference);
      
      Element icon = servicesDoc.createElement("icon");
      icon.setTextContent(getIcon(serviceOfferingNumber));
      serviceOfferingEle.appendChild(icon);
  
      serviceOfferings.appendChild(serviceOfferingEle);
      
      setListDataForServiceOffering(serviceOfferingEle, serviceOffering);
      
      serviceOfferingNumber++;
    }
    // Offerings are counted plus one against the configured number. With the setting at 5, four or
    // more offerings select the long title, which names 5; three or fewer select the short title.
    if( serviceOfferingNumber+1 >= Integer.valueOf(Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_NUM_SERVICES_SELECTED)).intValue())  {
      // The exception is never thrown; it only produces the localised title text.
      AppException msg =
        new AppException(TRIAGE.INF_SERVICES_LIST_TITLE_LONG);
      msg.arg(numServicesSelected);
      listTitle.setTextContent(msg.getLocalizedMessage());      
    } else {
      AppException msg =
        new AppException(TRIAGE.INF_SERVICES_LIST_TITLE_SHORT);
      listTitle.setTextContent(msg.getLocalizedMessage());    
    }
    
    PageAndMapXMLData pageAndMapXMLData = new PageAndMapXMLData();
    pageAndMapXMLData.listData = XmlTools.convertW3CDocumentToText(servicesDoc);
    pageAndMapXMLData.mapData = XmlTools.convertW3CDocumentToText(mapDoc);
    // Government services data is built from the same parsed triage results as the list.
    pageAndMapXMLData.govServicesData = triageResultDisplayHelper.getGovernmentServicesXML(triageResultHelper);
    
    return pageAndMapXMLData;
  }

  /**
   * Every service registered under the offering gets a service-instance with name, address,
   * telephone and email in that order. The address is resolved through the stored Address record
   * when an ID can be read from the address text.
   */
  private void setListDataForServiceOffering(Element serviceOfferingEle, ServiceOffering serviceOffering) throws InformationalException, AppException{

    for(ServiceDetails service: serviceRegistry.listServiceDetailsByServiceOffering(serviceOffering)){
      
      Element serviceInstance = serviceOfferingEle.getOwnerDocument().createElement("service-instance");
      
      Element name = serviceOfferingEle.getOwnerDocument().createElement("name");
      name.setTextContent(service.getProviderName());
      
      Element address= serviceOfferingEle.getOwnerDocument().createElement("address");
      Long addressID = extractAddressID(service.getAddress());
      // When an ID is found, the formatted address is used. If reading it throws
      // RecordNotFoundException, the raw address text from the service details is used, as it is
      // when no ID is present.
      if(addressID != null){
        Address addressObj = (Address) addressDAO.get(addressID);
        try {
          address.setTextContent(addressObj.getFormattedAddressData());
         } catch (RecordNotFoundException e) {
           address.setTextContent(service.getAddress());
         }
      }else{
        address.setTextContent(service.getAddress());  
      }
      Element telephone = serviceOfferingEle.getOwnerDocument().createElement("telephone");
      telephone.setTextContent(service.getPhoneNumber());
      
      Element email = serviceOfferingEle.getOwnerDocument().createElement("email");
      email.setTextContent(service.getEmailAddress());
      
      serviceInstance.appendChild(name);
      serviceInstance.appendChild(address);
      serviceInstance.appendChild(telephone);
      serviceInstance.appendChild(email);
      
      serviceOfferingEle.appendChild(serviceInstance);
    }
  }

  /**
   * Reads a numeric address ID from the second line of the address text, splitting on CR and LF.
   * For example, "Main office\n42" gives 42. Text with fewer than two lines gives null, and a
   * non-numeric second line makes Long.parseLong throw NumberFormatException, which is not caught
   * here.
   */
  private Long extractAddressID(String addressData) {

    StringTokenizer tokens = new StringTokenizer(addressData, "\n\r");
    
    if (!tokens.hasMoreTokens()) {
      return null;
    }
    
    tokens.nextToken(); // skip first line
    
    if (!tokens.hasMoreTokens()) {
      return null;
    }
    
    return Long.parseLong(tokens.nextToken());
  }

  private String getServiceOfferingReference(ServiceOffering serviceOffering) {
    // Spaces are removed, so a reference of "Food Bank" becomes "FoodBank".
    return serviceOffering.getReference().replace(" ", "");
  }

  private String getIcon(int serviceOfferingNumber) {
    
    TriageDisplayHelper triageDisplayHelper = new TriageDisplayHelper();
    // The icon depends only on the offering's position, matching the index used by the loop in
    // getTriageResults.
    return triageDisplayHelper.getMapIconLocation(serviceOfferingNumber);
  }
  
  @Override
  public XMLData getAllProvidersOfServices() throws AppException, InformationalException {
    
    XMLData xmlData = new XMLData();
    JSONObject json = new JSONObject();
    JSONArray data = new JSONArray();
    
    // For each offering, its services are listed by the offering's reference. Each service becomes
    // one JSON object through MappableProvider, tagged with that reference. A service whose
    // conversion throws JSONException is left out of the array.
    List<ServiceOffering> serviceOfferingList = serviceOfferingsProvider.get().listAll();
    
    for (ServiceOffering serviceOffering : serviceOfferingList) {
      
      List<Service> serviceList = servicesProvider.get().listByServiceOffering(serviceOffering.getReference());
      
      for (Service service : serviceList) {
        try {
          data.put(new MappableProvider(service, serviceOffering.getReference()).toJsonObject());
        } catch (JSONException je) {
        }
      }
      
    }
    
    try {
      json.put("items", data);
    } catch (JSONException je) {
    }
    
    // The result is a JSON string of the form {"items": [...]} carried in the xmlData field, not
    // XML.
    xmlData.xmlData = json.toString();
    return xmlData;
  }
  
}
