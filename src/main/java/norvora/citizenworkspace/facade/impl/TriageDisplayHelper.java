/*
 * Runs triage against the data an IEG script execution collected and turns the outcome, or a
 * single provider service, into XML text for the citizen workspace. executeTriageAndStoreResults
 * reads the configured rule set and the execution's root datastore entity, runs triage, and hands
 * the result to storeResultToPagePlayerState. That method serialises the result through
 * getResultsAsXMLString and the add* methods into a fresh document and saves the text in the
 * citizen session under the execution ID. convertServiceToXMLForProviderModal instead builds one
 * service element through the create* methods in the document held by the doc field, which all
 * those helpers share.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitTriageKey;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.database.RuleSetStorageDAO;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.providerservices.registry.impl.Service;
import norvora.triage.impl.TriageConfiguration;
import norvora.triage.impl.TriageConfigurationDAO;
import norvora.triage.impl.TriageFactory;
import norvora.triage.impl.TriageResult;
import norvora.triage.internal.impl.IconSize;
import norvora.triage.internal.impl.TriageConfig;
import norvora.triage.rules.impl.AlertMessage;
import norvora.triage.rules.impl.IntakeApplication;
import norvora.triage.rules.impl.Need;
import norvora.triage.rules.impl.Program;
import norvora.triage.rules.impl.Screening;
import norvora.triage.rules.impl.ServiceType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.Iterator;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helper class to organize and bundle the triage display code by type.
 */
@SuppressWarnings("restriction")
class TriageDisplayHelper {
  
  /** Triage result xml tags **/
  public static final String XML_RESULTS_ROOT = "triage-result";
  public static final String XML_SERVICES = "services";
  public static final String XML_NEEDS = "needs";
  public static final String XML_PROGRAMS = "programs";
  public static final String XML_ALERT = "alert-message";
  public static final String XML_GROUP_IND = "group-ind";
  /**
   * This tag names both the root of the provider-modal fragment and each entry under the services
   * container of the triage result.
   */
  public static final String XML_SERVICE = "service";
  public static final String XML_SERVICE_REF = "service-reference";
  public static final String XML_NEED = "need";
  public static final String XML_NAME = "name";
  public static final String XML_DESC = "description";
  public static final String XML_PROGRAM = "program";
  public static final String XML_PROG_TYPE_REF = "programTypeReference";
  public static final String XML_ELIGIBLE = "eligible";
  public static final String XML_EXPLANATION = "explanation";
  public static final String XML_SCREENINGS = "screenings";
  public static final String XML_SCREENING = "screening";
  public static final String XML_INTAKE_APPLICATIONS = "intake-applications";
  public static final String XML_INTAKE_APPLICATION = "intake-application";
  public static final String XML_IDENTIFIER = "identifier";
  /**
   * The private tags below are used only when building the triage result document, never in the
   * provider-modal fragment.
   */
  private static final String IEG_EXECUTION_ID = "ieg-executionId";
  private static final String XML_ALERT_MESSAGES = "alert-messages";
  private static final String XML_PRIORITY = "priority";
  private static final String XML_NEED_IDENTIFIER = "need-identifier";
  
  /** Triage ruleset class name. **/
  final String rulesClassName = "Triage";
  
  /** Triage configuration info. */
  @Inject TriageConfig triageConfig;
  
  /**
   * Creates the triage engine from a stored rule set, a datastore root entity, a rules class name
   * and a triage type.
   */
  @Inject
  private TriageFactory triageFactory;
  
  /**
   * Looks up the stored rule set by the name read from configuration in
   * executeTriageAndStoreResults.
   */
  @Inject
  private RuleSetStorageDAO ruleSetStorageDAO;
  
  /**
   * Supplies the active triage configuration whose geographic bounds go into each provider-modal
   * fragment.
   */
  @Inject
  private TriageConfigurationDAO triageConfigurationDAO;
  
  /**
   * A provider rather than a direct session, so each store obtains the session from the injector
   * at the time of the call.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider; 
  
  /**
   * An xml document to hold results output.
   */
  private final Document doc = XmlTools.createNewDocument();
  
  /**
   * Constructor
   */
  TriageDisplayHelper() {
    // Field injection is requested explicitly because instances are made with new, so every
    // @Inject field above is null until this line runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * Reads the IEG script execution for the given 'iegExecutionID' to obtain
   * the IEG datastore schema and then reads the Triage datastore root entity.
   * 
   * It then runs triage against that entity and stores the results in the
   * page player session.
   * 
   * @param key
   *          key containing the iegExecutionID and pagePlayerID to perform
   *          triage processing against.
   * @throws InformationalException
   *           possible to receive Informationals from triage processing.
   */
  public void executeTriageAndStoreResults(final ExitTriageKey key) throws
    AppException, InformationalException {
    
    // Get the triageRuleSetName from the environment variable
    final String triageRuleSetName = Configuration
      .getProperty(EnvVars.ENV_CW_TRIAGE_RULESET_NAME);
  
    // Read the stored triage ruleset
    final RuleSetStorage ruleSetStorage = ruleSetStorageDAO
      .readBy(triageRuleSetName);

    // Read the IEG executionID object and retrieve the IEG schema name
    final IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
      .getInstance().getScriptExecutionObject(key.iegExecutionID);
    
    // Get the IEG data store
    final Datastore datastore = DatastoreHelper
      .openDatastore(scriptExecution.getSchemaName());
    
    // Get the root entity field from the data store
    final Entity datastoreRootEntity = datastore
      .readEntity(scriptExecution.getRootEntityID());
    
    // The rules class is always the fixed "Triage" name held in rulesClassName, and the triage
    // type is always CSS; only the rule set and the entity vary per call.
    final norvora.triage.impl.Triage triage = triageFactory.createTriage(
      ruleSetStorage, datastoreRootEntity, this.rulesClassName,
      TRIAGETYPEEntry.CSS);

    // Perform triage and obtain results
    final TriageResult triageResult = triage.performTriage();
     
    // Both IDs come from the same key: the page player ID picks the session to load, and the IEG
    // execution ID keys the stored results and is also written into the XML.
    storeResultToPagePlayerState(key.pagePlayerID, triageResult,
      key.iegExecutionID);

  }
  
  /**
   * Loads the citizen session for the given pagePlayerID and stores the triage
   * results, written in XML format, against the IEG execution.
   * 
   * @param pagePlayerID
   * @param triageResult
   * @param iegExecutionID
   * @throws InformationalException
   */
  
  protected void storeResultToPagePlayerState(final long pagePlayerID,
    final TriageResult triageResult,
    final long iegExecutionID)
    throws InformationalException {
    
    // Obtained per call, so each store works on whatever session instance the injector supplies at
    // that moment.
    final CitizenSession citizenSession = citizenSessionProvider.get();
    
    // The session must be loaded for this page player before results are set; otherwise
    // setTriageResults has no loaded session state to write into.
    citizenSession.loadSession(pagePlayerID);
    
    // Serialised into a new document of its own, separate from the doc field used by the provider
    // modal.
    final String result = getResultsAsXMLString(triageResult, iegExecutionID);
    
     // Stored keyed by the IEG execution ID, so a later triage for the same execution replaces the
     // earlier text in this session.
     citizenSession.setTriageResults(iegExecutionID,  result );
    
  }

  /**
   * Formats the details of a service as an xml fragment for the provider
   * modal, appends it to the document and returns the document as a string.
   * 
   * @param service
   * @return the service formatted as xml
   */
  String convertServiceToXMLForProviderModal(final Service service) {
 
         // Every helper below creates its nodes from the doc field, so the root must come from
         // that same document; a DOM node from another document cannot be appended and raises a
         // wrong-document error.
         final Element rootElement = doc.createElement(XML_SERVICE);
         createIdentifier(service, rootElement);
         createProviderName(service, rootElement);
         createServiceName(service, rootElement);
         createAddress(service, rootElement);
         createIcon(service, rootElement);
         createPhone(service, rootElement);
         createEmail(service, rootElement);
         createWeb(service, rootElement);
         createDescription(service, rootElement);
         createGeoLocation(service, rootElement);
         createServiceDescription(service, rootElement);
         createOtherServices(service, rootElement);
         createSpecialties(service, rootElement);
         createAccreditations(service, rootElement);
         createIntakeProcedure(service, rootElement);
         createEligibility(service, rootElement);
         createFees(service, rootElement);
         createAreasServed(service, rootElement);
         createDocsNeedsed(service, rootElement);
         createLocationNum(service, rootElement);
         // These three helpers take no service because their values come from configuration and
         // are the same for every service.
         createMapAPIKey(rootElement);    
         createGeocodeBiasInfo(rootElement);    
         createAcceptsReferral(service, rootElement);
         createClientInfo(service, rootElement);
         createCalculateDistanceIn(rootElement);
         // The shared field document keeps one root: the previous call's service element is
         // dropped first. The returned text contains only this one service element.
         if (doc.getDocumentElement() != null) {
           doc.removeChild(doc.getDocumentElement());
         }
         doc.appendChild(rootElement);

         // The whole shared document is serialised, which at this point holds only the element
         // just appended.
         return XmlTools.convertW3CDocumentToText(doc);
     }

  protected void createClientInfo(final Service service,
    final Element rootElement) {
    // String.valueOf converts the client info to text whatever its type, unlike the helpers that
    // pass a string getter straight through.
    final Element ele = doc.createElement("client-info");
    ele.setTextContent(String.valueOf(service.getProviderClientInfo()));
    rootElement.appendChild(ele);
  }

  protected void createAcceptsReferral(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("accept-referral");
    ele.setTextContent(String.valueOf(service.getAcceptCWReferral()));
    rootElement.appendChild(ele);
  }

  protected void createGeocodeBiasInfo(final Element rootElement) {
    final TriageConfiguration triageConfiguration;
    // Read on every call, so each provider-modal fragment reflects the configuration active at
    // that time.
    triageConfiguration = triageConfigurationDAO
      .readActiveTriageConfiguration();
    
    // Nests four bound elements, north, south, east and west in that order, under one
    // geo-bias-config element.
    final Element geoBiasConfig = doc.createElement("geo-bias-config");
    rootElement.appendChild(geoBiasConfig);
    final Element north = doc.createElement("north");
    north.setTextContent(triageConfiguration.getNorthBound());
    geoBiasConfig.appendChild(north);
    final Element south = doc.createElement("south");
    south.setTextContent(triageConfiguration.getSouthBound());
    geoBiasConfig.appendChild(south);
    final Element east = doc.createElement("east");
    east.setTextContent(triageConfiguration.getEastBound());
    geoBiasConfig.appendChild(east);
    final Element west = doc.createElement("west");
    west.setTextContent(triageConfiguration.getWestBound());
    geoBiasConfig.appendChild(west);
  }

  protected void createMapAPIKey(final Element rootElement) {
    final Element publicKeyEle = doc.createElement("map-api-key");
    // Each key is looked up through getPropertyConfiguration, which tries the named property first
    // and only falls back when that lookup returns null.
    publicKeyEle.setTextContent(getPropertyConfiguration(EnvVars.ENV_CW_GOOGLE_MAP_LICENSE_KEY,""));
    final Element businessKeyEle = doc.createElement("business-map-api-key");
    businessKeyEle.setTextContent(getPropertyConfiguration(EnvVars.ENV_CW_GOOGLE_CLIENT_ID,""));
    rootElement.appendChild(publicKeyEle);
    rootElement.appendChild(businessKeyEle);
  }

  /**
   * The second argument is a property name, not a literal default: when the first name yields
   * null, the result is whatever Configuration holds for that second name, which may itself be
   * null.
   */
  String getPropertyConfiguration(final String propertyValue, final String propertyValueDefault) {
    String property = Configuration
      .getProperty(propertyValue);
    if (null == property) {
      property = Configuration
        .getProperty(propertyValueDefault);
    }
    return property;
  }

  protected void createCalculateDistanceIn(final Element rootElement) {
    final Element ele = doc.createElement("unit-of-distance");
    // The measurement unit is passed through from configuration unchanged, with no fallback.
    ele.setTextContent(Configuration.getProperty(EnvVars.ENV_PROXIMITY_CALCULATE_DISTANCE_MEASUREMENT));
    rootElement.appendChild(ele);
  }

  protected void createServiceName(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("service-name");
    ele.setTextContent(service.getServiceName());
    rootElement.appendChild(ele);
  }

  protected void createIdentifier(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement(XML_IDENTIFIER);
    // The identifier groups the numeric service ID with whether the service has several locations,
    // as two child elements.
    Element serviceIDEle = doc.createElement("serviceID");
    Element hasMultipleLocationsEle = doc.createElement("hasMultipleLocations");
    serviceIDEle.setTextContent(String.valueOf(service.getID()));
    hasMultipleLocationsEle.setTextContent(service.hasMultipleLocations().toString());
    ele.appendChild(serviceIDEle);
    ele.appendChild(hasMultipleLocationsEle);
    rootElement.appendChild(ele);
  }
  
  protected void createIcon(final Service service, final Element rootElement) {
    // Only the icon's width and height come from configuration; the image path written below is
    // fixed for every service.
    final IconSize mapPointIconSize = triageConfig.getMapPointIconSize();
    final Element ele = doc.createElement("icon");
    ele.setTextContent("../Images/service_pins/A_pin.png");
    ele.setAttribute("width",mapPointIconSize.getWidth().toString());
    ele.setAttribute("height", mapPointIconSize.getHeight().toString());
    rootElement.appendChild(ele);
  }
  protected void createLocationNum(final Service service, final Element rootElement) {
    final Element ele = doc.createElement("location-num");
    // Always written as 0, whatever the service passed in.
    ele.setTextContent("0");
    rootElement.appendChild(ele);
  }

  protected void createDocsNeedsed(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("documents-needed");
    ele.setTextContent(service.getDocumentsNeeded());
    rootElement.appendChild(ele);
  }

  protected void createAreasServed(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("areas-served");
    ele.setTextContent(service.getAreaServed());
    rootElement.appendChild(ele);
  }

  protected void createFees(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("fees");
    ele.setTextContent(service.getFees());
    rootElement.appendChild(ele);
  }

  protected void createEligibility(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("eligibility");
    ele.setTextContent(service.getEligibility());
    rootElement.appendChild(ele);
  }

  protected void createIntakeProcedure(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("intake-procedure");
    ele.setTextContent(service.getIntakeProcedure());
    rootElement.appendChild(ele);
  }

  protected void createAccreditations(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("accreditations");
    // Joins the entries with ", " and trims the trailing separator; for example A and B build "A,
    // B, ", which becomes "A, B". An empty list leaves the text empty.
    String accreditationsList = new String();
    for (String accreditationString : service.getAccreditions()) {
      accreditationsList += accreditationString + ", ";
    }
    // The separator check only cuts the two characters added by the loop, so a single entry X ends
    // up as just X.
    if(accreditationsList.endsWith(", ")) {
      ele.setTextContent(accreditationsList.substring(0, accreditationsList.length() - 2));
    } else {
      ele.setTextContent(accreditationsList);
    }    
    rootElement.appendChild(ele);
  }

  protected void createSpecialties(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("specialties");
    // Same join as accreditations: each specialty gets ", " appended, then the last separator is
    // trimmed.
    String specialtiesList = new String();
    for (String specialtyString : service.getSpecialties()) {
      specialtiesList += specialtyString + ", ";
    }
    if(specialtiesList.endsWith(", ")) {
      ele.setTextContent(specialtiesList.substring(0, specialtiesList.length() - 2));
    } else {
      ele.setTextContent(specialtiesList);
    }
    rootElement.appendChild(ele);
  }

  protected void createOtherServices(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("other-services");
    // Same join and trim as accreditations, applied to the service's other services.
    String serviceList = new String();
    for (String serviceString : service.getOtherServices()) {
      serviceList += serviceString + ", ";
    }
    if(serviceList.endsWith(", ")) {
      ele.setTextContent(serviceList.substring(0, serviceList.length() - 2));
    } else {
      ele.setTextContent(serviceList);
    }
    rootElement.appendChild(ele);
  }

  protected void createServiceDescription(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("service-description");
    ele.setTextContent(service.getDescription());
    rootElement.appendChild(ele); 
  }

  protected void createGeoLocation(final Service service,
    final Element rootElement) {
    // Longitude is appended before latitude, so consumers reading children by position must expect
    // that order.
    final Element ele = doc.createElement("geo-location");
    final Element longitudeEle = doc.createElement("longitude");
    final Element latitudeEle = doc.createElement("latitude");
    longitudeEle.setTextContent(String.valueOf(service.getLongitude()));
    latitudeEle.setTextContent(String.valueOf(service.getLatitude()));
    ele.appendChild(longitudeEle);
    ele.appendChild(latitudeEle);
    rootElement.appendChild(ele); 
  }

  /**
   * Writes the same getDescription value as createServiceDescription, under the description tag
   * instead of service-description.
   */
  protected void createDescription(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement(XML_DESC);
    ele.setTextContent(service.getDescription());
    rootElement.appendChild(ele); 
  }

  protected void createWeb(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("web");
    // The web, email and phone helpers copy the getter's string into the element unchanged, with
    // no formatting or check.
    final String webAddress = service.getWebAddress();
    
    ele.setTextContent(webAddress);
    rootElement.appendChild(ele); 
  }

  protected void createEmail(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("email");
    final String emailAddress = service.getEmailAddress();
    
    ele.setTextContent(emailAddress);
    rootElement.appendChild(ele);  
  }

  protected void createPhone(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("phone");
    final String phoneNumber = service.getPhoneNumber();
    
    ele.setTextContent(phoneNumber);
    rootElement.appendChild(ele);
  }

  protected void createAddress(final Service service,
      final Element rootElement) {
      final Element ele = doc.createElement("address");
      ele.setTextContent(service.getAddress());
      rootElement.appendChild(ele);
  }

  protected void createProviderName(final Service service,
    final Element rootElement) {
    final Element ele = doc.createElement("provider-name");
    ele.setTextContent(service.getProviderName());
    rootElement.appendChild(ele);
  }
   
  
  /**
   * Pin numbers start at one: an addressCount of 0 gives pin 1, so the path is "../Images/" plus
   * the configured prefix plus "1.png".
   */
  String getMapIconLocation(final int addressCount) {
    int pinNum = Integer.valueOf(addressCount)+1;
    return "../Images/" + triageConfig.getMapPointIconPrefix() + String.valueOf(pinNum) + ".png";
  }

  protected String getResultsAsXMLString(final TriageResult triageResult, final long iegExecutionID) {
    // This local document hides the doc field; the add* methods get it as a parameter, so results
    // XML never touches the provider-modal document.
    final Document doc = XmlTools.createNewDocument();
    final Element root = doc.createElement(XML_RESULTS_ROOT);
    doc.appendChild(root);
    
    Element iegIDEle = doc.createElement(IEG_EXECUTION_ID);
    iegIDEle.setTextContent(String.valueOf(iegExecutionID));
    root.appendChild(iegIDEle);
    
    // The sections are appended in this order, services, programs, screenings, intake
    // applications, alert messages, needs, after the execution ID, and the output keeps that child
    // order.
    addServices(triageResult, doc, root);
    
    addPrograms(triageResult, doc, root);

    addScreenings(triageResult, doc, root);

    addIntakeApplications(triageResult, doc, root);

    addAlertMessages(triageResult, doc, root);
    
    addNeeds(triageResult, doc, root);
    
    return XmlTools.convertW3CDocumentToText(doc);
    
  }

  protected void addServices(final TriageResult triageResult, final Document doc,
    final Element root) {
    // The container is appended before the loop, so an empty result still yields an empty services
    // element.
    final Element servicesEle = doc.createElement(XML_SERVICES);
    root.appendChild(servicesEle);
    
    final Iterator<ServiceType> serviceIt = triageResult.getServices().iterator();
    while (serviceIt.hasNext()) {
      final ServiceType serviceType = serviceIt.next();

      final Element serviceEle = doc.createElement(XML_SERVICE);
      servicesEle.appendChild(serviceEle);
      
      final Element serviceReferenceEle = doc.createElement(XML_SERVICE_REF);
      serviceReferenceEle.setTextContent(serviceType.serviceReference());
      serviceEle.appendChild(serviceReferenceEle);
      
      final Element groupIndEle = doc.createElement(XML_GROUP_IND);
      // The group indicator is written as the text of its toString, and the need identifier below
      // links the service to a need entry under needs.
      groupIndEle.setTextContent(serviceType.groupInd().toString());
      serviceEle.appendChild(groupIndEle);
      
      final Element needIDEle = doc.createElement(XML_NEED_IDENTIFIER);
      needIDEle.setTextContent(serviceType.needIdentifier());
      serviceEle.appendChild(needIDEle);
    }
  }
  
  protected void addPrograms(final TriageResult triageResult, final Document doc,
    final Element root) {
    final Element programsEle = doc.createElement(XML_PROGRAMS);
    root.appendChild(programsEle);
    
    // Each program becomes one program element holding its type reference and an eligible flag.
    final Iterator<Program> programIt = triageResult.getPrograms().iterator();
    while (programIt.hasNext()) {
      final Program program = programIt.next();
      
      final Element programEle = doc.createElement(XML_PROGRAM);
      programsEle.appendChild(programEle);
      
      final Element typeRefEle = doc.createElement(XML_PROG_TYPE_REF);
      final Element eligibleEle = doc.createElement(XML_ELIGIBLE);
      
      typeRefEle.setTextContent(program.getProgramTypeReference());
      // The eligible tag carries the program's appropriate value, written as "true" or "false".
      eligibleEle.setTextContent(Boolean.toString(program.getAppropriate()));
      programEle.appendChild(typeRefEle);
      programEle.appendChild(eligibleEle);

    }
  }
  
  protected void addScreenings(final TriageResult triageResult, final Document doc,
    final Element root) {
    final Element screeningsEle = doc.createElement(XML_SCREENINGS);
    root.appendChild(screeningsEle);
    
    final Iterator<Screening> screeningIt = triageResult.getScreenings().iterator();
    while (screeningIt.hasNext()) {
      final Screening screening = screeningIt.next();
      
      final Element screeningEle = doc.createElement(XML_SCREENING);
      screeningsEle.appendChild(screeningEle);
      
      final Element identifierEle = doc.createElement(XML_IDENTIFIER);
      final Element eligibleEle = doc.createElement(XML_ELIGIBLE);
      
      identifierEle.setTextContent(screening.screeningIdentifier());
      // The screening's appropriate value is written under the eligible tag, like programs and
      // intake applications.
      eligibleEle.setTextContent(screening.appropriate().toString());
      screeningEle.appendChild(identifierEle);
      screeningEle.appendChild(eligibleEle);

    }
  }
  
  protected void addIntakeApplications(final TriageResult triageResult, final Document doc,
    final Element root) {
    final Element intakeApplicationsEle = doc.createElement(XML_INTAKE_APPLICATIONS);
    root.appendChild(intakeApplicationsEle);
    
    // Unlike the other loops, each intake-application element is filled before it is attached; the
    // resulting XML is the same.
    final Iterator<IntakeApplication> intakeApplicationIt = triageResult.getIntakeApplications().iterator();
    while (intakeApplicationIt.hasNext()) {
      final IntakeApplication intakeApplication = intakeApplicationIt.next();
      
      final Element intakeApplicationEle = doc.createElement(XML_INTAKE_APPLICATION);
      final Element identifierEle = doc.createElement(XML_IDENTIFIER);
      final Element eligibleEle = doc.createElement(XML_ELIGIBLE);
      
      identifierEle.setTextContent(intakeApplication.intakeApplicationIdentifier());
      eligibleEle.setTextContent(intakeApplication.appropriate().toString());
      intakeApplicationEle.appendChild(identifierEle);
      intakeApplicationEle.appendChild(eligibleEle);
      // Appended after its children are set, one intake-application element per entry in result
      // order.
      intakeApplicationsEle.appendChild(intakeApplicationEle);

    }
  }

  protected void addAlertMessages(final TriageResult triageResult, final Document doc,
    final Element root) {
    final Element alertMessagesEle = doc.createElement(XML_ALERT_MESSAGES);
    root.appendChild(alertMessagesEle);
    
    // Each message is localised to the program locale of the current transaction before being
    // written; the alert-messages container exists even when there are none.
    for (final AlertMessage alertMessage : triageResult.getMessages()) {
      final Element alertEle = doc.createElement(XML_ALERT);
      // A new Locale is built from the transaction's program locale string for every message.
      alertEle.setTextContent(alertMessage.getMessage().
        toLocale(new Locale(TransactionInfo.getProgramLocale())));
      alertMessagesEle.appendChild(alertEle);
    }
  }

  protected void addNeeds(final TriageResult triageResult, final Document doc,
    final Element root) {
    final Element needsEle = doc.createElement(XML_NEEDS);
    root.appendChild(needsEle);
    
    // Each need is written with its identifier, priority and localised description, in that order.
    final Iterator<Need> needIt = triageResult.getNeeds().iterator();
    while (needIt.hasNext()) {
      final Need need = needIt.next();
      
      final Element needEle = doc.createElement(XML_NEED);
      final Element identifierEle = doc.createElement(XML_IDENTIFIER);
      identifierEle.setTextContent(need.getIdentifier());
      final Element priorityEle = doc.createElement(XML_PRIORITY);
      priorityEle.setTextContent(need.getPriority().toString());
      final Element descEle = doc.createElement(XML_DESC);
      // The description is localised the same way as alert messages, using the current
      // transaction's program locale.
      descEle.setTextContent(need.getDescription()
        .toLocale(new Locale(TransactionInfo.getProgramLocale())));
      needEle.appendChild(identifierEle);
      needEle.appendChild(priorityEle);
      needEle.appendChild(descEle);
      needsEle.appendChild(needEle);

    }
  }

}
