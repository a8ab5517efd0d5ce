package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.impl.ApplicationCategoryLinkDAO;
import norvora.citizenworkspace.configuration.impl.ScreeningCategoryLinkDAO;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.facade.struct.GovernmentServicesXMLData;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalPartyLink;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalPartyLinkDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.lifeevents.impl.AddressExtractor;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.providerservices.registry.impl.Service;
import norvora.providerservices.registry.impl.ServiceDetails;
import norvora.providerservices.registry.impl.ServiceOffering;
import norvora.providerservices.registry.impl.ServiceRegistry;
import norvora.triage.impl.TriageConfiguration;
import norvora.triage.impl.TriageConfigurationDAO;
import norvora.triage.internal.impl.TriageConfig;
import norvora.triage.internal.impl.TriageResultHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.message.TRIAGE;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helper class which retrieves additional data used for the triage list and map
 * views and initialises any additional processing of the data.
 */
public class TriageResultDisplayHelper {

  /**
   * Triage configuration.
   */
  @Inject
  private TriageConfig triageConfig;

  /**
   * Triage configuration data access object.
   */
  @Inject
  private TriageConfigurationDAO triageConfigurationDAO;

  /**
   * Provider service registry.
   */
  @Inject
  private ServiceRegistry serviceRegistry;

  /**
   * Citizen session associated with the currently logged in user.
   */
  @Inject
  private CitizenSession citizenSession;

  /**
   * Security helper.
   */
  @Inject
  private SecurityHelper securityHelper;

  /**
   * External party link data access object.
   */
  @Inject
  private CitizenWorkspaceExternalPartyLinkDAO citizenWorkspaceExternalPartyLinkDAO;

  /**
   * Concern role data access object.
   */
  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /**
   * Application category link data access object.
   */
  @Inject
  private ApplicationCategoryLinkDAO appCatLinkDAO;

  /**
   * Screening category link data access object.
   */
  @Inject
  private ScreeningCategoryLinkDAO screeningCategoryLinkDAO;

  /**
   * Life event address extractor map.
   */
  @Inject(optional = true)
  private Map<String, AddressExtractor> addressExtractorMap;

  /**
   * Constructor.
   */
  protected TriageResultDisplayHelper() {
    // Fields are filled by member injection here rather than by constructor injection, so plain
    // "new" callers still get every dependency set; the optional extractor map stays null when no
    // binding exists.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Get the xml data required by the service offering combo drop down and
   * service list
   *
   * @param triageResultHelper Triage result helper which holds batch triage
   *          search results
   * @return XML document
   */
  Document getServicesDoc(final TriageResultHelper triageResultHelper) {

    // Read once as text: it is written into the document as is and also passed as the list title
    // argument, so both show the same configured value.
    String numServicesSelected =
      Configuration.getProperty(EnvVars.ENV_CW_TRIAGE_NUM_SERVICES_SELECTED);

    // Build up XML to render services list data and map resizing data.
    Document servicesDoc = XmlTools.createNewDocument();

    Element root = servicesDoc.createElement("services-root");

    servicesDoc.appendChild(root);

    Element numCheckedServices =
      servicesDoc.createElement("num-checked-services");

    numCheckedServices.setTextContent(numServicesSelected);

    root.appendChild(numCheckedServices);

    Element listTitle = servicesDoc.createElement("list-title");

    root.appendChild(listTitle);

    Element pinsMinZoomLevel =
      servicesDoc.createElement("pins-min-zoom-level");

    pinsMinZoomLevel.setTextContent(
      Configuration.getProperty(
        EnvVars.ENV_CW_TRIAGE_RESULTS_MAP_MIN_ZOOM_LEVEL_TO_DISPLAY_PINS));

    root.appendChild(pinsMinZoomLevel);

    Element showMinZoomPassedMessage =
      servicesDoc.createElement("show-min-zoom-passed-message");

    showMinZoomPassedMessage.setTextContent(String.valueOf(Configuration
      .getBooleanProperty(EnvVars.ENV_CW_TRIAGE_RESULTS_SHOW_MESSAGE_MIN_ZOOM_PASSED)));

    root.appendChild(showMinZoomPassedMessage);

    // Alerts go in before the service offerings, so in the document they sit ahead of the
    // offerings element under the root.
    addAlertMessageElements(triageResultHelper, servicesDoc, root);

    Element serviceOfferings =
      servicesDoc.createElement("service-offerings");

    root.appendChild(serviceOfferings);

    // Zero-based position of each offering; it picks the icon and, after the loop, equals the
    // number of offerings listed.
    int serviceOfferingNumber = 0;

    // Put together the XML that represents the services and their data.
    for (ServiceOffering serviceOffering : triageResultHelper
      .getServiceOfferings()) {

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

      // The icon depends only on list position, so the same offering can get a different icon if
      // the result order changes.
      icon.setTextContent(getIcon(serviceOfferingNumber));

      serviceOfferingEle.appendChild(icon);

      serviceOfferings.appendChild(serviceOfferingEle);

      setListDataForServiceOffering(serviceOfferingEle, serviceOffering);

      serviceOfferingNumber++;
    }

    // Add data to message for list title
    if ((serviceOfferingNumber + 1) >= Integer.valueOf(Configuration
      .getProperty(EnvVars.ENV_CW_TRIAGE_NUM_SERVICES_SELECTED))
      .intValue()) {

      // The exception is only a carrier for the localised message text and is never thrown.
      AppException msg = new AppException(TRIAGE.INF_SERVICES_LIST_TITLE_LONG);

      msg.arg(numServicesSelected);

      listTitle.setTextContent(msg.getLocalizedMessage());

    } else {

      AppException msg =
        new AppException(TRIAGE.INF_SERVICES_LIST_TITLE_SHORT);

      listTitle.setTextContent(msg.getLocalizedMessage());
    }

    return servicesDoc;
  }

  /**
   * Creates XML document elements to represent the alert messages passed in
   *
   * @param triageResultHelper Triage result helper which holds batch triage
   *          search results
   * @param servicesDoc The document the alerts are appended to
   * @param root The root element the alerts are appended to
   */

  protected void
    addAlertMessageElements(TriageResultHelper triageResultHelper,
      Document servicesDoc, Element root) {

    // Add alert messages to services document
    Element alerts = servicesDoc.createElement("alert-messages");

    // The alerts element is always added, so the client sees an empty alert-messages element when
    // there are no alerts.
    root.appendChild(alerts);

    for (String messageText : triageResultHelper.getAlertMessages()) {

      Element alert = servicesDoc.createElement("alert");

      alerts.appendChild(alert);

      Element alertText = servicesDoc.createElement("text");

      alertText.setTextContent(messageText);

      alert.appendChild(alertText);

      Element alertImageLocation =
        servicesDoc.createElement("alertImageLocation");

      // Every alert carries the same configured image location; only the text differs from one
      // alert to the next.
      alertImageLocation
        .setTextContent(triageConfig.getAlertImageNameAndLocation());

      alert.appendChild(alertImageLocation);
    }

  }

  /**
   * Get the xml data required by the map
   *
   * @param sessionID ID of current session
   * @return XML document for map
   * @throws InformationalException
   * @throws AppException
   */
  Document getMapDocument(final long sessionID)
    throws InformationalException, AppException {

    Document mapDoc = XmlTools.createNewDocument();

    // Root map element
    Element map = mapDoc.createElement("map");

    mapDoc.appendChild(map);

    Element id = mapDoc.createElement("id");

    id.setTextContent(String.valueOf(sessionID));

    map.appendChild(id);

    Element config = mapDoc.createElement("config");

    config.setAttribute(
      "zoom-level", Configuration.getProperty(
        EnvVars.ENV_CW_TRIAGE_RESULTS_MAP_DEFAULT_ZOOM_LEVEL));

    // Directions are always off for this map; the flag is fixed and not read from configuration.
    config.setAttribute("showDirections", "false");

    /*
     * The map center is taken from the address entered for a life event if
     * there is one, otherwise from the linked system address of a linked user,
     * otherwise from the configured default center.
     */
    getAddressDetails(sessionID, config);

    map.appendChild(config);

    // Geographic bias boundaries from the active triage configuration
    TriageConfiguration triageConfiguration =
      triageConfigurationDAO.readActiveTriageConfiguration();

    Element geoBiasConfig = mapDoc.createElement("geo-bias-config");

    map.appendChild(geoBiasConfig);

    Element north = mapDoc.createElement("north");

    north.setTextContent(triageConfiguration.getNorthBound());

    geoBiasConfig.appendChild(north);

    Element south = mapDoc.createElement("south");

    south.setTextContent(triageConfiguration.getSouthBound());

    geoBiasConfig.appendChild(south);

    Element east = mapDoc.createElement("east");

    east.setTextContent(triageConfiguration.getEastBound());

    geoBiasConfig.appendChild(east);

    Element west = mapDoc.createElement("west");

    west.setTextContent(triageConfiguration.getWestBound());

    geoBiasConfig.appendChild(west);

    Element mapData = mapDoc.createElement("data");

    map.appendChild(mapData);

    Element mapAPIKey =
      mapData.getOwnerDocument().createElement("map-api-key");

    mapAPIKey.setTextContent(
      Configuration.getProperty(EnvVars.ENV_CW_GOOGLE_MAP_LICENSE_KEY));

    // The key is appended to the map element, not to the data element whose owner document was
    // used to create it, so the data element stays empty here.
    map.appendChild(mapAPIKey);

    Element clientID =
      mapData.getOwnerDocument().createElement("business-map-api-key");

    clientID.setTextContent(
      Configuration.getProperty(EnvVars.ENV_CW_GOOGLE_CLIENT_ID));

    map.appendChild(clientID);

    Element pinsMinZoomLevel =
      mapDoc.createElement("pins-min-zoom-level");

    pinsMinZoomLevel.setTextContent(
      Configuration.getProperty(
        EnvVars.ENV_CW_TRIAGE_RESULTS_MAP_MIN_ZOOM_LEVEL_TO_DISPLAY_PINS));

    map.appendChild(pinsMinZoomLevel);

    return mapDoc;
  }

  /**
   * Retrieve address details for adding to map configuration.
   *
   * @param sessionID Player session ID.
   * @param config XML element receiving attributes which determine map display
   *          bounds.
   * @throws InformationalException
   * @throws AppException
   */
  protected void getAddressDetails(long sessionID,
    final Element config) throws InformationalException, AppException {

    // Load the citizen session
    citizenSession.loadSession(sessionID);

    /*
     * If we have come from the Life Event side with an ID then retrieve address
     * from life event logic (main or additional) and use for default center for
     * the map
     */
    if (PagePlayerState.CwsProcess.LIFE_EVENT == citizenSession
      .getCurrentProcess()) {

      // Takes priority over the linked-user check; a linked user inside a life event still gets
      // the life event address first.
      setAddressFromLifeEvent(config, citizenSession);
    } else if (isLinkedUser(
      TransactionInfo.getInfo().getInfoProgramUser())) {

      setAddressFromLinkedSystem(config);
    } else {
      setAddressFromConfiguration(config);
    }
  }

  /**
   * Set default address parameters from Citizen Workspace Configuration.
   *
   * @param config XML element receiving attributes which determine map display
   *          bounds.
   */
  protected void setAddressFromConfiguration(final Element config) {
    // This sets only the default-center attributes; the center attributes stay unset, so the
    // client falls back to the defaults.
    config.setAttribute(
      "default-center-latitude", Configuration.getProperty(
        EnvVars.ENV_CW_TRIAGE_RESULTS_MAP_DEFAULT_CENTER_LATITUDE));

    config.setAttribute(
      "default-center-longitude", Configuration.getProperty(
        EnvVars.ENV_CW_TRIAGE_RESULTS_MAP_DEFAULT_CENTER_LONGITUDE));
  }

  /**
   * Set default address parameters from linked system.
   *
   * @param config XML element receiving attributes which determine map display
   *          bounds.
   */
  protected void setAddressFromLinkedSystem(final Element config)
    throws AppException, InformationalException {
    CitizenWorkspaceExternalPartyLink citizenWorkspaceExternalPartyLink =
      this.citizenWorkspaceExternalPartyLinkDAO
        .readActiveByCWUserNameExternalSystem(
          TransactionInfo.getProgramUser(),
          "CORE_NORVORA");

    // If there is no link, or the party ID is empty, no centre attributes are set at all, not even
    // the configured defaults.
    if (citizenWorkspaceExternalPartyLink != null
      && !StringHelper
        .isEmpty(citizenWorkspaceExternalPartyLink.getExternalPartyID())) {

      ConcernRole concernRole =
        this.concernRoleDAO.get(
          Long.valueOf(
            citizenWorkspaceExternalPartyLink.getExternalPartyID()));

      Double latitude =
        concernRole.getPrimaryAddress().getLatitude();

      Double longitude =
        concernRole.getPrimaryAddress().getLongitude();

      // A coordinate of exactly zero is treated as ungeocoded, so a real location on the equator
      // or prime meridian falls back to the defaults.
      if ((latitude == null) || (longitude == null)
        || (latitude.doubleValue() == 0)
        || (longitude.doubleValue() == 0)) {
        setAddressFromConfiguration(config);
      } else {
        config.setAttribute(
          "address-string",
          concernRole.getPrimaryAddress().getOneLineAddressString());

        config.setAttribute("center-latitude", latitude.toString());

        config.setAttribute(
          "center-longitude", longitude.toString());
      }
    }
  }

  /**
   * Set default address parameters from life event additional or main question
   * window.
   *
   * @param config XML element receiving attributes which determine map display
   *          bounds.
   * @param citizenSession Citizen session object.
   */
  protected void setAddressFromLifeEvent(final Element config,
    CitizenSession citizenSession)
    throws InformationalException, AppException {

    // With no extractor bindings injected, life event sessions are handled the same way as linked
    // users.
    if (this.addressExtractorMap == null) {
      setAddressFromLinkedSystem(config);

      return;
    }

    // Get the schema name and ID.
    String schemaName =
      citizenSession.getLifeEventScriptInfoDetails().getSchemaName();

    Long rootDatastoreEntityID =
      citizenSession.getLifeEventScriptInfoDetails().getRootDatastoreEntityID();

    // Create empty string.
    String addressString = new String();

    // Extract address.
    if (this.addressExtractorMap.get(schemaName) != null) {
      // The map lookup is done twice; an extractor is only called when one is registered for this
      // schema name.
      addressString = this.addressExtractorMap.get(schemaName)
        .extractAddress(rootDatastoreEntityID);
    }

    // An empty or null extracted address falls back to the linked system address, not straight to
    // the defaults.
    if (StringHelper.isEmpty(addressString)) {
      setAddressFromLinkedSystem(config);
    } else {
      config.setAttribute("address-string", addressString);

      // The address is only text here, so the client must geocode it; the defaults are also set so
      // the map has a centre until geocoding finishes.
      config.setAttribute("geocode-required", "true");

      setAddressFromConfiguration(config);
    }

  }

  /**
   * Checks if a user is linked to an external system.
   *
   * @param userName The external user
   * @return boolean True if user is linked, false otherwise.
   */
  protected boolean isLinkedUser(String userName)
    throws AppException, InformationalException {

    return this.securityHelper.isALinkedUser(userName);
  }

  /**
   * Gets the location of the icon for this service offerings.
   *
   * @param serviceOfferingNumber Service offering number (we lookup through an
   *          array of icons based on this index).
   *
   * @return String Location of icon within document structure.
   */
  protected String getIcon(int serviceOfferingNumber) {

    // Get display helper to look after icon details.
    TriageDisplayHelper triageDisplayHelper = new TriageDisplayHelper();

    // A new display helper is made on every call; nothing is cached between offerings.
    return triageDisplayHelper.getMapIconLocation(serviceOfferingNumber);
  }

  /**
   * Get the reference of the service offering.
   *
   * @param serviceOffering The Service offering
   *
   * @return Reference The reference without spaces.
   */
  protected String getServiceOfferingReference(
    ServiceOffering serviceOffering) {

    // Spaces are removed so the reference can be used as a category key on the map and in list
    // markup; "Food Bank" becomes "FoodBank".
    return serviceOffering.getReference().replace(" ", "");
  }

  /**
   * Set data related to a specific service offerings services
   *
   * @param serviceOfferingEle The service offering element
   * @param serviceOffering The service offering
   */
  protected void setListDataForServiceOffering(
    Element serviceOfferingEle, ServiceOffering serviceOffering) {

    for (ServiceDetails service : serviceRegistry
      .listServiceDetailsByServiceOffering(serviceOffering)) {

      // Add XML data for each service related to this service offering.
      Element serviceInstance = serviceOfferingEle.getOwnerDocument()
        .createElement("service-instance");

      Element name =
        serviceOfferingEle.getOwnerDocument().createElement("name");

      name.setTextContent(service.getProviderName());

      Element address =
        serviceOfferingEle.getOwnerDocument().createElement("address");

      address.setTextContent(service.getAddress());

      Element telephone =
        serviceOfferingEle.getOwnerDocument().createElement("telephone");

      telephone.setTextContent(service.getPhoneNumber());

      Element email =
        serviceOfferingEle.getOwnerDocument().createElement("email");

      email.setTextContent(service.getEmailAddress());

      serviceInstance.appendChild(name);

      serviceInstance.appendChild(address);

      serviceInstance.appendChild(telephone);

      serviceInstance.appendChild(email);

      serviceOfferingEle.appendChild(serviceInstance);
    }
  }

  /**
   * Set the map data for the map
   *
   * @param mapData The mapdata
   * @param serviceOffering The service offering
   * @param serviceOfferingNumber The number of the service offering being
   *          selected for
   */
  protected void setMapData(Element mapData,
    ServiceOffering serviceOffering, int serviceOfferingNumber) {

    Element mapAPIKey =
      mapData.getOwnerDocument().createElement("map-api-key");

    mapAPIKey.setTextContent(
      Configuration.getProperty(EnvVars.ENV_CW_GOOGLE_MAP_LICENSE_KEY));

    mapData.appendChild(mapAPIKey);

    String serviceOfferingReference =
      getServiceOfferingReference(serviceOffering);

    // All markers of one offering share the category and icon, which groups them on the map.
    for (Service service : serviceRegistry
      .listServicesByServiceOffering(serviceOffering)) {

      Element address =
        mapData.getOwnerDocument().createElement("address");

      address.setAttribute("latitude", service.getLatitude().toString());

      address.setAttribute(
        "longitude", service.getLongitude().toString());

      address.setAttribute("provider-name", service.getProviderName());

      address.setAttribute("serviceID", service.getID().toString());

      address.setAttribute(
        "hasMultipleLocations",
        service.hasMultipleLocations().toString());

      address.setAttribute("category", serviceOfferingReference);

      address.setAttribute(
        "icon-location", getIcon(serviceOfferingNumber));

      // Fixed marker size in pixels, so every icon image is drawn at 17 by 19.
      address.setAttribute("icon-width", "17");

      address.setAttribute("icon-height", "19");

      address.setAttribute("address", service.getAddress());

      mapData.appendChild(address);
    }
  }

  /**
   * Get the xml data required by the services tree control
   *
   * @param triageResultHelper Triage result helper which holds batch triage
   *          search results
   * @return XML document
   */
  GovernmentServicesXMLData
    getGovernmentServicesXML(TriageResultHelper triageResultHelper) {

    GovernmentServicesXMLData returnObj =
      new GovernmentServicesXMLData();

    // Build up XML to render the government services data.
    Document govServicesDoc = XmlTools.createNewDocument();

    Element rootEle = govServicesDoc.createElement("gov-root");

    govServicesDoc.appendChild(rootEle);

    getScreenings(triageResultHelper, govServicesDoc, rootEle);

    getIntakeApplications(triageResultHelper, govServicesDoc, rootEle);

    getPrograms(triageResultHelper, govServicesDoc, rootEle);

    // The document is returned as serialised text rather than as a DOM.
    returnObj.xmlData = XmlTools.convertW3CDocumentToText(govServicesDoc);

    return returnObj;
  }

  /**
   * Place screening XML data into the DOM
   *
   * @param triageResultHelper The result helper class
   * @param govServicesDoc The governments services document
   * @param rootEle The root element
   */
  protected void getScreenings(TriageResultHelper triageResultHelper,
    Document govServicesDoc, Element rootEle) {

    Element screeningsEle = govServicesDoc.createElement("screenings");

    for (ScreeningType screening : triageResultHelper.getScreenings()) {

      // Only display screenings which have a link to a Citizen Workspace
      // service category.
      if (screeningCategoryLinkDAO.searchActiveByScreeningType(screening)
        .size() == 0) {

        continue;
      }

      // The container is attached only after the first linked screening is found, so it is absent
      // when there are none. Appending it again later moves the same node, so only one copy ever
      // exists.
      rootEle.appendChild(screeningsEle);

      Element screeningEle = govServicesDoc.createElement("screening");

      Element nameEle = govServicesDoc.createElement("name");

      nameEle.setTextContent(screening.name().getValue());

      Element descriptionEle =
        govServicesDoc.createElement("description");

      descriptionEle.setTextContent(screening.summary().getValue());

      Element idEle = govServicesDoc.createElement("id");

      idEle.setTextContent(Long.toString(screening.getID().longValue()));

      screeningEle.appendChild(nameEle);

      screeningEle.appendChild(descriptionEle);

      screeningEle.appendChild(idEle);

      screeningsEle.appendChild(screeningEle);
    }
  }

  /**
   * Place intake application XML data into the DOM
   *
   * @param triageResultHelper The result helper class
   * @param govServicesDoc The governments services document
   * @param rootEle The root element
   */
  protected void getIntakeApplications(
    TriageResultHelper triageResultHelper, Document govServicesDoc,
    Element rootEle) {

    Element intakeApplicationsEle =
      govServicesDoc.createElement("intake-applications");

    for (IntakeApplicationType intakeApplication : triageResultHelper
      .getIntakeApplications()) {

      // Only display intake applications which have a link to a Citizen
      // Workspace application category.
      if (appCatLinkDAO.searchActiveByApplicationType(intakeApplication)
        .size() == 0) {

        continue;
      }

      // Same lazy attach as for screenings: the element exists only when at least one application
      // has a category link.
      rootEle.appendChild(intakeApplicationsEle);

      Element intakeApplicationEle =
        govServicesDoc.createElement("intake-application");

      Element nameEle = govServicesDoc.createElement("name");

      nameEle.setTextContent(intakeApplication.name().getValue());

      Element descriptionEle = govServicesDoc.createElement(
        "description");

      descriptionEle
        .setTextContent(intakeApplication.summary().getValue());

      Element idEle = govServicesDoc.createElement("id");

      idEle.setTextContent(
        Long.toString(intakeApplication.getID().longValue()));

      intakeApplicationEle.appendChild(nameEle);

      intakeApplicationEle.appendChild(descriptionEle);

      intakeApplicationEle.appendChild(idEle);

      intakeApplicationsEle.appendChild(intakeApplicationEle);
    }
  }

  /**
   * Place program XML data into the DOM
   *
   * @param triageResultHelper The result helper class
   * @param govServicesDoc The governments services document
   * @param rootEle The root element
   */
  protected void getPrograms(TriageResultHelper triageResultHelper,
    Document govServicesDoc, Element rootEle) {

    Element programsEle = govServicesDoc.createElement("programs");

    for (ProgramType program : triageResultHelper.getPrograms()) {

      // Programs are not filtered by category link, so every program in the result is shown.
      rootEle.appendChild(programsEle);

      Element programEle = govServicesDoc.createElement("program");

      Element nameEle = govServicesDoc.createElement("name");

      nameEle.setTextContent(program.name().getValue());

      Element descriptionEle =
        govServicesDoc.createElement("description");

      descriptionEle.setTextContent(program.description().getValue());

      Element idEle = govServicesDoc.createElement("id");

      idEle.setTextContent(Long.toString(program.getID().longValue()));

      programEle.appendChild(nameEle);

      programEle.appendChild(descriptionEle);

      programEle.appendChild(idEle);

      programsEle.appendChild(programEle);
    }
  }
}
