/*
 * Provides the citizen-facing life event operations: it lists and describes the configured life
 * event contexts as XML or structs, starts a life event and its question script inside a
 * CitizenSession, finishes, quits or reviews it, and after submission shows recommendations and
 * routes the citizen to intake or screening. Most public operations first run the default
 * citizen-account security check, and where a specific life event is involved they also run
 * checkLifeEventSecurity on it. A script execution ID is mapped back to its LifeEvent through the
 * datastore working data the script writes. The view methods build a DOM Document whose single
 * root is a life-event element, and small helpers append extra children to that root. The
 * constructor fills all collaborators from the Guice injector.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.advisor.impl.Image;
import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventBroker;
import norvora.citizen.lifeeventbroker.impl.LifeEventCaseLinkHelper;
import norvora.citizen.lifeeventbroker.impl.LifeEventContext;
import norvora.citizen.lifeeventbroker.impl.LifeEventContextDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizen.lifeeventbroker.impl.LifeEventInternal;
import norvora.citizen.lifeeventbroker.impl.LifeEventRemoteSystemLink;
import norvora.citizen.lifeeventbroker.impl.LifeEventType;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.facade.struct.ApplyKey;
import norvora.citizenworkspace.facade.struct.FinishLifeEvent;
import norvora.citizenworkspace.facade.struct.FinishLifeEventResult;
import norvora.citizenworkspace.facade.struct.GetLifeEventRecommendations;
import norvora.citizenworkspace.facade.struct.IsManRemoteReqd;
import norvora.citizenworkspace.facade.struct.IsManRemoteReqdResult;
import norvora.citizenworkspace.facade.struct.LifeEventContextKey;
import norvora.citizenworkspace.facade.struct.LifeEventDetails;
import norvora.citizenworkspace.facade.struct.LifeEventListXMLData;
import norvora.citizenworkspace.facade.struct.LifeEventRecommendationsDetails;
import norvora.citizenworkspace.facade.struct.LifeEventsCatalogueXMLData;
import norvora.citizenworkspace.facade.struct.ListLifeEventDetails;
import norvora.citizenworkspace.facade.struct.PageAndMapXMLData;
import norvora.citizenworkspace.facade.struct.PopularLifeEventsXMLData;
import norvora.citizenworkspace.facade.struct.ScreenKey;
import norvora.citizenworkspace.facade.struct.StartLifeEvent;
import norvora.citizenworkspace.facade.struct.StartLifeEventResult;
import norvora.citizenworkspace.facade.struct.StartReviewLifeEvent;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.facade.struct.SubmittedLifeEventDetails;
import norvora.citizenworkspace.facade.struct.SubmittedLifeEventsDetailsList;
import norvora.citizenworkspace.facade.struct.ViewLifeEventDetails;
import norvora.citizenworkspace.facade.struct.ViewLifeEventLaunchDetails;
import norvora.citizenworkspace.facade.struct.ViewLifeEventPostSubmitDetails;
import norvora.citizenworkspace.message.impl.CITIZENLIFEEVENTSExceptionCreator;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.motivations.impl.MotivationType;
import norvora.citizenworkspace.navigator.impl.CWProcessNavigatorEvents;
import norvora.citizenworkspace.pageplayer.impl.IntakeHelper;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerIEG;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.impl.ScreeningHelper;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.LIFEEVENTSCONTEXTTYPEEntry;
import norvora.codetable.impl.LIFEEVENTSTATEEntry;
import norvora.common.util.xml.dom.output.Format;
import norvora.common.util.xml.dom.output.XMLOutputter;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.remotesystem.struct.RemoteSystemDetails;
import norvora.remotesystem.struct.RemoteSystemDetailsList;
import norvora.remotesystem.struct.RemoteSystemKeyList;
import norvora.triage.impl.TriageResult;
import norvora.triage.internal.impl.TriageResultHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;
import norvora.util.type.StringList;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Contains operations for handling Life Events.
 */
public class CitizenLifeEvents extends norvora.citizenworkspace.facade.base.CitizenLifeEvents {

  /**
   * Resolver page name placed in the page parameter of the start URL that
   * getXMLDetailsForViewLifeEvent writes into start-url.
   */
  private static final String START_NEW_LIFE_EVENT_RESOLVER_NAME =
    "StartNewLifeEventScript";

  /**
   * Query parameter names used when building the start-url value; together with the resolver name
   * they produce a link such as
   * ../cw/ResolvePage.do?lifeEventContextID=42&page=StartNewLifeEventScript.
   */
  private static final String PAGE_PARAM = "page";

  private static final String LIFE_EVENT_CONTEXT_ID = "lifeEventContextID";

  /**
   * Element name used for each entry in the popular list and as the single root element of every
   * view document; the append helpers reach this root through getFirstChild.
   */
  private static final String LIFE_EVENT = "life-event";

  private static final String LIFE_EVENT_TYPES = "life-event-types";

  private static final String VIEW_LIFE_EVENT_FILE_NAME = "ViewLifeEvent";

  private static final String START_NEW_LIFE_EVENT_PROPERTY_NAME =
    "Start.New.Label";

  @Inject
  private LifeEventContextDAO lifeEventContextDAO;

  @Inject
  private PersonDAO personDAO;

  @Inject
  private PagePlayerIEG pagePlayerIEG;

  @Inject
  private LifeEventBroker lifeEventBroker;

  @Inject
  private LifeEventDAO lifeEventDAO;

  @Inject
  private TriageResultDisplayHelper triageResultDisplayHelper;

  /**
   * Reorders the citizen-account list before listPopularLifeEventTypesForCA turns it into XML.
   */
  @Inject
  private LifeEventContextPopularityOrderingStrategy defaultLifeEventContextPopularityOrderingStrategy;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Methods take a CitizenSession from this provider and then create or load it by ID before
   * reading or writing any state on it.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private CitizenLifeEventsSecurity citizenLifeEventsSecurity;

  /**
   * Produces the catalogue XML for listLifeEventTypesByCategory; listLifeEventTypesByPopularity
   * does not use this field and builds its own strategy instance instead.
   */
  @Inject
  private LifeEventCatalogueOrderingStrategy lifeEventCatalogueOrderingStrategy;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private RemoteSystemDAO remoteSystemDAO;

  @Inject
  private MotivationDAO motivationDAO;

  /**
   * Supplies the has-life-event-case flag for the view document; its failures are swallowed there
   * and the flag stays false.
   */
  @Inject
  private LifeEventCaseLinkHelper lifeEventCsaeLinkHelper;

  /**
   * Raises the navigator process event from finishLifeEventScript when the session holds a
   * navigator ID.
   */
  @Inject
  private EventDispatcherFactory<CWProcessNavigatorEvents> navigatorProcessEventsDispatcher;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /**
   * Resolves the remote systems relevant to a context for a given user and performs the automatic
   * subscription of a life event to them; finishLifeEventScript, listRemoteSystems and
   * isManualRemoteSystemSelectionRequired all use the same lookup.
   */
  @Inject
  private CitizenLifeEventsHelper citizenLifeEventsHelper;

  /**
   * Constructor.
   */
  protected CitizenLifeEvents() {

    // Fills every @Inject field above from the global Guice injector; any method that ran before
    // this would see null collaborators.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the active contexts, in the order given by listActiveOrdered, that pass the filter
   * below, each as a LifeEventDetails entry. This method runs no security check itself;
   * listPopularLifeEventTypesForCA calls it after running its own check.
   */
  @Override
  public ListLifeEventDetails listLifeEventTypesForCitizenAccount()
    throws AppException, InformationalException {

    ListLifeEventDetails retval = new ListLifeEventDetails();

    List<LifeEventContext> lifeEventContexts =
      lifeEventContextDAO.listActiveOrdered();

       for (LifeEventContext currLifeEventContext : lifeEventContexts) {
        // Keeps a context only when its popularity is nonzero, its type is CITIZEN, and at least
        // one of additional info, context name or related remote systems is present. Example:
        // popularity 3, empty additional info, empty name and zero remote systems is dropped; the
        // same context with one remote system is kept, as is any context with popularity 0
        // excluded regardless of content.
        if (currLifeEventContext.getPopularity().shortValue() != 0
      && (!(StringUtil.isNullOrEmpty(currLifeEventContext.getAdditionalInfo()
          .getValue())
          && StringUtil.isNullOrEmpty(currLifeEventContext.getContextName()) && currLifeEventContext
          .getRelatedRemoteSystems().size() == 0))
      && currLifeEventContext.getContextType().equals(
      LIFEEVENTSCONTEXTTYPEEntry.CITIZEN)) {

      LifeEventDetails dtls = new LifeEventDetails();
      dtls.lifeEventContextID = currLifeEventContext.getID();
      dtls.lifeEventDescription =
          currLifeEventContext.getDescription().getValue();
      Image image = currLifeEventContext.getImage();
      String imageName;
      // An image ID of 0 marks that no image is configured, so an empty image name is sent instead
      // of reading a name from it.
      if (image.getID() == 0) {
        imageName = "";
      } else {
        imageName = image.getName();
      }
      dtls.lifeEventContextImage = imageName;
      // The type name and the localized display name are both stored, so callers can show the
      // friendly name while still identifying the underlying life event type.
      dtls.lifeEventTypeName =
          currLifeEventContext.getRelatedLifeEventType().getName();
      dtls.lifeEventDisplayName = currLifeEventContext.getName().getValue();
      retval.listDtls.add(dtls);
        }
    }

    return retval;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LifeEventsCatalogueXMLData listLifeEventTypesByCategory()
    throws AppException, InformationalException {

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // The whole catalogue XML, including grouping and ordering, comes from the injected strategy;
    // this method only adds the security check in front of it.
    LifeEventsCatalogueXMLData retval =
      lifeEventCatalogueOrderingStrategy.listLifeEventTypesByCategory();

    return retval;

  }

  /**
   * Builds the detail document for one context; the key's lifeEventContextID must identify an
   * existing context, since it is read directly through the DAO.
   */
  @Override
  public ViewLifeEventDetails viewLifeEvent(LifeEventContextKey key)
    throws AppException, InformationalException {

    // Enforce CitizenAccount security check
    citizenLifeEventsSecurity.performDefaultSecurityChecks();
    LifeEventContext lifeEventContext =
      lifeEventContextDAO.get(key.lifeEventContextID);

    // A fresh empty document is required because getXMLDetailsForViewLifeEvent appends its root
    // element directly to the document.
    Document doc = XmlTools.createNewDocument();
    getXMLDetailsForViewLifeEvent(doc, lifeEventContext);

    ViewLifeEventDetails returnObj = new ViewLifeEventDetails();

    returnObj.xmlData = XmlTools.convertW3CDocumentToText(doc);

    return returnObj;
  }

  /**
   * Creates the life event first, then prepares the session, then starts the script, and only then
   * links the script execution back to the life event. The result carries the script execution ID,
   * the session ID and the new life event ID.
   */
  @Override
  public StartLifeEventResult startLifeEvent(StartLifeEvent input)
    throws AppException, InformationalException {

    // Enforce CitizenAccount security check
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    StartLifeEventResult retval = new StartLifeEventResult();

    // createLifeEvent ties the new life event either to the logged-in user's person record or to
    // the account info, depending on whether the account is linked to the internal system.
    LifeEvent newLifeEvent = createLifeEvent(input);

    // Start a new CitizenSession for Life Event
    CitizenSession citizenSession = citizenSessionProvider.get();

    // A playerExecutionID of 0 means the caller has no session yet, so a new one is created; any
    // other value reloads that existing session so earlier state is kept.
    if (input.playerExecutionID == 0) {
      citizenSession.createSession();
    } else {
      citizenSession.loadSession(input.playerExecutionID);
    }

    // Store Navigator ID if passed in
    if (input.navigatorID != 0) {
      citizenSession.setNavigatorID(input.navigatorID);
    }
    // The process type and selected life event are set before saving, so the session ID handed to
    // startLifeEventScript refers to a saved session that already holds this life event.
    citizenSession.startProcess(PagePlayerState.CwsProcess.LIFE_EVENT);
    citizenSession.setSelectedLifeEvent(newLifeEvent);
    citizenSession.saveSession();

    retval.scriptExecutionID =
      pagePlayerIEG.startLifeEventScript(newLifeEvent,
        citizenSession.getSessionID());

    // Associate life event and script execution
    newLifeEvent.setIEGScriptExecution(IEGScriptExecutionFactory.getInstance()
      .getScriptExecutionObject(retval.scriptExecutionID));
    // modify persists the link, passing the version number read from the same entity.
    newLifeEvent.modify(newLifeEvent.getVersionNo());

    retval.sessionID = citizenSession.getSessionID();
    retval.lifeEventID = newLifeEvent.getID();

    return retval;
  }

  /**
   * Steps run in this order: map the execution to its life event, auto-subscribe remote systems
   * where no citizen choice is needed, check access, finish the script, record the life event in
   * the session and mark its process submitted, submit through the broker, then raise a navigator
   * event if needed. For example, with consent enabled, one-choice consent disabled and exactly
   * one relevant system, the second branch subscribes that system; with two systems nothing is
   * added here, and the citizen chooses them through listRemoteSystems and sendToRemoteSystems.
   */
  @Override
  public FinishLifeEventResult finishLifeEventScript(FinishLifeEvent key)
    throws AppException, InformationalException {

    FinishLifeEventResult retval = new FinishLifeEventResult();

    // Get the entities associated with the script execution
    LifeEvent lifeEvent = getLifeEventAssociatedWithIEGExecution(key.scriptExecutionID);

    // If the life event context indicates that no consent needs to be
    // obtained, then auto-subscribe to all the valid remote systems. Do the
    // same if there is one (and only one) remote system and consent for a
    // single choice is not enabled for this life event context.
    LifeEventContext lifeEventContext = lifeEvent.getRelatedLifeEventContext();
    String username = TransactionInfo.getProgramUser();
    // The relevant systems depend on both the context and the current program user, so two users
    // can get different sets for the same context.
    Set<CitizenLifeEventsHelperImpl.RemoteSystemWrapper> setOfRelevantRemoteSystems =
      citizenLifeEventsHelper.getUsersRemoteSystemsForLifeEventContext(
        lifeEventContext, username);

    // With citizen consent turned off, every relevant system is added without asking; the life
    // event is read again through the DAO and that entity is passed to the helper.
    if (!lifeEventContext.isCitizenConsentEnabledInd()) {

      // Auto-subscribe the life event to all relevant remote systems
      citizenLifeEventsHelper.autoAddRemoteSystemsToLifeEvent(
        (LifeEvent) lifeEventDAO.get(lifeEvent.getID()),
        setOfRelevantRemoteSystems);
    }

    // This covers the single-system case when one-choice consent is off, matching the third rule
    // in isManualRemoteSystemSelectionRequired, which returns false for the same situation.
    if (!lifeEventContext.isCitizenConsentOneChoiceEnabledInd()
      && (1 == setOfRelevantRemoteSystems.size())) {

      // Auto-subscribe the life event to the single remote system
      citizenLifeEventsHelper.autoAddRemoteSystemsToLifeEvent(
        (LifeEvent) lifeEventDAO.get(lifeEvent.getID()),
        setOfRelevantRemoteSystems);
    }

    // Check the user is securely allowed to access this life event
    citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEvent);

    // Finish the life event script
    pagePlayerIEG.finishLifeEventScript(key.scriptExecutionID);
    // Update the page player state in the citizen session

    updatePagePlayerState(lifeEvent, key.playerExecutionID);

    // Submit the life event
    lifeEventBroker.submitLifeEvent(lifeEvent);

    // The life event ID and its context ID let the caller go on to viewLifeEventPostSubmit or
    // listRemoteSystems.
    retval.lifeEventID = lifeEvent.getID();
    retval.lifeEventContextID = lifeEvent.getRelatedLifeEventContext().getID();

    CitizenSession citizenSession = citizenSessionProvider.get();

    // The session is loaded again here to read the navigator ID that startLifeEvent stored when
    // the caller passed one.
    citizenSession.loadSession(key.playerExecutionID);

    // Raise a process event if we have a Navigator ID saved in session
    Long navigatorID = citizenSession.getNavigatorID();
    // A navigator ID of 0 means none was stored; otherwise the navigator's concern role is read
    // and a submitLifeEvent process event is dispatched with the life event and the current user.
    if (navigatorID != 0) {
      ConcernRole navigator = concernRoleDAO.get(navigatorID);

      navigatorProcessEventsDispatcher.get(CWProcessNavigatorEvents.class).
        submitLifeEvent(lifeEvent, navigator, TransactionInfo.getProgramUser());
    }

    return retval;
  }

  @Override
  public PageAndMapXMLData getLifeEventRecommendations(
    GetLifeEventRecommendations recommendations) throws AppException,
      InformationalException {

    return null;
  }

  /**
   * Create a new life event based on the type to start
   *
   * @return The new life event
   *
   */
  private LifeEvent createLifeEvent(StartLifeEvent input)
    throws AppException, InformationalException {

    // The context must exist for the given ID; the account is read by the current program user, so
    // the new life event always belongs to the caller.
    LifeEvent retval = null;
    LifeEventContext lifeEventContext =
      lifeEventContextDAO.get(input.lifeEventContextID);

    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.readAccountBy(TransactionInfo
        .getProgramUser());

    // Accounts linked to the internal system get a life event tied to their person record; any
    // other account gets one tied to the account info itself.
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {
      retval = getLifeEventForConcernRole(lifeEventContext);
    } else {
      retval = lifeEventBroker.createLifeEvent(lifeEventContext, cwAccountInfo);
    }

    return retval;
  }

  /**
   * Creates a new life event and associates the life event with a person.
   *
   * @param lifeEventContext LifeEventContext required to create the life event.
   *
   * @return The new life event
   *
   * @throws AppException
   * @throws InformationalException
   */
  private LifeEvent getLifeEventForConcernRole(
    LifeEventContext lifeEventContext) throws AppException,
      InformationalException {

    // Get the ConcernRoleID for the logged in user
    ConcernRole concernRole =
      citizenWorkspaceAccountManager.getLoggedInUserConcernRoleID();

    // The person is read with the concern role's ID, so the logged-in user's concern role must
    // also exist as a person for this lookup to succeed.
    Person person = personDAO.get(concernRole.getID());

    // Load associated person object and associate newly created life event
    // with the participant of the users CitizenWorkspace Account.
    LifeEvent newLifeEvent =
      lifeEventBroker.createLifeEvent(lifeEventContext, person);

    return newLifeEvent;
  }

  // Helper method to append the details of a life event type to the root element
  private void addLifeEventType(Element rootElement, LifeEventType lifeEventType) {

    Document doc = rootElement.getOwnerDocument();

    Element lifeEvent = doc.createElement(LIFE_EVENT);
    rootElement.appendChild(lifeEvent);

    Element lifeEventID = doc.createElement("id");
    lifeEvent.appendChild(lifeEventID);

    Text textNode = doc.createTextNode(lifeEventType.getID().toString());
    lifeEventID.appendChild(textNode);

    Element lifeEventName = doc.createElement("name");
    lifeEvent.appendChild(lifeEventName);

    Text lifeEventNameText = doc.createTextNode(lifeEventType.getName());
    lifeEventName.appendChild(lifeEventNameText);

    Element lifeEventDescription = doc.createElement("description");
    lifeEvent.appendChild(lifeEventDescription);

    Text textNode2 = doc.createTextNode("None Available");
    lifeEventDescription.appendChild(textNode2);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PopularLifeEventsXMLData listPopularLifeEventTypesForCA()
    throws AppException, InformationalException {

    // Enforce CitizenAccount security check
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // The output document has a life-events root with one life-event child per entry, in the order
    // returned by the popularity strategy.
    PopularLifeEventsXMLData returnObj = new PopularLifeEventsXMLData();

    Document doc = XmlTools.createNewDocument();
    Element lifeEventsEle = doc.createElement("life-events");
    doc.appendChild(lifeEventsEle);

    // Use the existing listLifeEventTypesForCitizenAccount method
    ListLifeEventDetails listLifeEventDetails =
      listLifeEventTypesForCitizenAccount();

    // Sort these life events in popularity order
    listLifeEventDetails =
      defaultLifeEventContextPopularityOrderingStrategy.orderPopularLifeEvents(listLifeEventDetails);

    // Construct XML representing life events to display to the user
    for (LifeEventDetails details : listLifeEventDetails.listDtls) {

      // Each entry becomes a life-event element built from the struct plus a fresh read of its
      // context for the type name.
      getXMLDetailsForLifeEventType(lifeEventsEle, details);

    }

    // The DOM is serialized to text, which is what the caller receives in xmlData.
    returnObj.xmlData = XmlTools.convertW3CDocumentToText(doc);

    return returnObj;
  }

  @Override
  public PopularLifeEventsXMLData getLaunchLifeEventDetails(
    LifeEventContextKey key) throws AppException, InformationalException {
    // Enforce CitizenAccount security check
    citizenLifeEventsSecurity.performDefaultSecurityChecks();
    PopularLifeEventsXMLData returnObj = new PopularLifeEventsXMLData();

    return returnObj;
  }

  /**
   * Appends one life-event element with children context-id, name, description,
   * life-event-type-name and image, in that order regardless of the order they were created in.
   */
  private void getXMLDetailsForLifeEventType(Element rootElement,
    LifeEventDetails details) {

    // The context is read again by ID only to get its related life event type name; the ID must
    // still identify an existing context.
    LifeEventContext lifeEventContext =
      lifeEventContextDAO.get(details.lifeEventContextID);

    Document document = rootElement.getOwnerDocument();
    Element lifeEventEle = document.createElement(LIFE_EVENT);
    rootElement.appendChild(lifeEventEle);

    Element nameEle = document.createElement("name");
    nameEle.setTextContent(details.lifeEventDisplayName);

    Element descEle = document.createElement("description");
    descEle.setTextContent(details.lifeEventDescription);

    Element idEle = document.createElement("context-id");
    idEle.setTextContent(String.valueOf(details.lifeEventContextID));

    Element contextNameEle = document.createElement("life-event-type-name");
    contextNameEle.setTextContent(lifeEventContext.getRelatedLifeEventType().getName());

    Element imageElement = document.createElement("image");
    imageElement.setTextContent(details.lifeEventContextImage);

    lifeEventEle.appendChild(idEle);
    lifeEventEle.appendChild(nameEle);
    lifeEventEle.appendChild(descEle);
    lifeEventEle.appendChild(contextNameEle);
    lifeEventEle.appendChild(imageElement);
  }

  /**
   * Appends the life-event root directly to the document, so the document must be empty when this
   * runs; a DOM document accepts only one root element, so a second call on the same document
   * would fail. The append helpers used afterwards rely on this root being the document's first
   * child.
   */
  private void getXMLDetailsForViewLifeEvent(Document document,
    LifeEventContext details) throws InformationalException {

    // Children are created first and attached at the end in a fixed order; only launch-description
    // is attached early, so when present it comes first inside the element.
    Element lifeEventEle = document.createElement(LIFE_EVENT);
    document.appendChild(lifeEventEle);

    Element nameEle = document.createElement("name");
    nameEle.setTextContent(details.getRelatedLifeEventType().getName());

    Element descEle = document.createElement("description");
    descEle.setTextContent(details.getDescription().getValue());

    // has-ruleset is "true" only when the context has a non-empty rule set name; the display uses
    // this flag to decide whether to show recommendations.
    Element hasRulesetEle = document.createElement("has-ruleset");
    // Figure out if the contexts ruleset name field is set, this indicates if the
    // recommendations button should be displayed.
    String hasRuleset =
      (StringUtil.isNullOrEmpty(details.getRuleSetName())) ? "false" : "true";
    hasRulesetEle.setTextContent(hasRuleset);

    Element hasQuestionScriptEle =
      document.createElement("has-question-script");
    // has-question-script defaults to "false", and any IndexOutOfBoundsException, AppException or
    // InformationalException thrown while reading the script leaves it that way instead of failing
    // the whole view.
    String hasQuestionScript = "false";
    try {
      if (details.getIEGScript() != null) {
        hasQuestionScript = "true";
      }
    } catch (IndexOutOfBoundsException ioobe) {
      // Do nothing, has-question-script is already set to false
    } catch (AppException appEx) {
      // Do nothing, has-question-script is already set to false
    } catch (InformationalException infoEx) {
      // Do nothing, has-question-script is already set to false
    }
    hasQuestionScriptEle.setTextContent(hasQuestionScript);

    Element contextNameEle = document.createElement("life-event-type-name");
    contextNameEle.setTextContent(details.getRelatedLifeEventType().getName());

    Element isGenericResultPage =
      document.createElement("is-generic-result-page");
    // is-generic-result-page carries the context's motivation rule set flag only when a motivation
    // type is configured; without one it is always "false".
    if (null != details.getMotivationType()) {
      isGenericResultPage.setTextContent(String.valueOf(details.isMotivationRuleSet()));
    } else {
      isGenericResultPage.setTextContent(String.valueOf(false));
    }

    Element idEle = document.createElement("context-id");
    idEle.setTextContent(String.valueOf(details.getID()));

    // The start link points back at the page resolver with this context's ID. For context 42 the
    // value is ../cw/ResolvePage.do?lifeEventContextID=42&page=StartNewLifeEventScript.
    Element urlEle = document.createElement("start-url");
    String url =
      "../cw/ResolvePage.do" + "?" + LIFE_EVENT_CONTEXT_ID + "="
        + Long.toString(details.getID()) + "&" + PAGE_PARAM + "="
        + START_NEW_LIFE_EVENT_RESOLVER_NAME;

    urlEle.setTextContent(url);

    Element addInfoEle = document.createElement("additional-info");
    addInfoEle.setTextContent(details.getAdditionalInfo().getValue());

    Element imageElement = document.createElement("image");
    Image image = details.getImage();
    String imageName;
    // Same rule as in the citizen-account list: image ID 0 yields an empty image name.
    if (image.getID() == 0) {
      imageName = "";
    } else {
      imageName = image.getName();
    }
    imageElement.setTextContent(imageName);

    String launchDescrip = details.getLaunchDescription().getValue();

    // launch-description is written only when the context has a non-empty launch text;
    // default-launch-description is always written so the display has a fallback.
    if (!StringHelper.isEmpty(launchDescrip)) {
      Element launchDescription = document.createElement("launch-description");
      launchDescription.setTextContent(launchDescrip);
      lifeEventEle.appendChild(launchDescription);
    }

    // The default text comes from the message catalogue in the current program locale, so it
    // changes with the user's language.
    Element defaultLaunchDescription =
      document.createElement("default-launch-description");
    defaultLaunchDescription.setTextContent(CITIZENLIFEEVENTSExceptionCreator.INFO_CITIZEN_LIFE_EVENTS_DEFAULT_LAUNCH_BUTTON_TEXT().getMessage(
      TransactionInfo.getProgramLocale()));

    Element hasLifeEventCaseEle = document.createElement("has-life-event-case");

    String hasLifeEventCase = "false";

    try {
      // The helper's Boolean result becomes "true" or "false"; an AppException keeps the initial
      // "false".
      hasLifeEventCase =
        lifeEventCsaeLinkHelper.hasLifeEventCaseForCitizen(
          details.getRelatedLifeEventType()).toString();
    } catch (AppException e) {
      // Keep the has-life-event-case value as false.
    }

    hasLifeEventCaseEle.setTextContent(hasLifeEventCase);

    // The submission text is copied as is; no empty check is made here, unlike the launch
    // description.
    String submissionText = details.getSubmissionText().getValue();

    Element submissionTextEle = document.createElement("submission-text");
    submissionTextEle.setTextContent(submissionText);

    // This append order fixes the order of children in the output: default-launch-description,
    // context-id, name, description, start-url, has-ruleset, has-question-script,
    // has-life-event-case, is-generic-result-page, life-event-type-name, additional-info, image,
    // submission-text.
    lifeEventEle.appendChild(defaultLaunchDescription);
    lifeEventEle.appendChild(idEle);
    lifeEventEle.appendChild(nameEle);
    lifeEventEle.appendChild(descEle);
    lifeEventEle.appendChild(urlEle);
    lifeEventEle.appendChild(hasRulesetEle);
    lifeEventEle.appendChild(hasQuestionScriptEle);
    lifeEventEle.appendChild(hasLifeEventCaseEle);

    lifeEventEle.appendChild(isGenericResultPage);

    lifeEventEle.appendChild(contextNameEle);
    lifeEventEle.appendChild(addInfoEle);
    lifeEventEle.appendChild(imageElement);
    lifeEventEle.appendChild(submissionTextEle);
  }

  // Creates an entry in the Motivation table. Called by viewLifeEventPostSubmit.
  private norvora.citizenworkspace.motivations.impl.Motivation createLifeEventMotivation(LifeEvent lifeEvent)
    throws InformationalException, AppException {

    // Depending on the extra attributes of the life event context (set in
    // configuration by the life event type admin) it may be informative to also
    // create a motivation entry
    LifeEventContext context = lifeEvent.getRelatedLifeEventContext();
    // The caller creates a motivation only when the context has a motivation type and its
    // motivation rule set flag is set, so the type read here is expected to be non-null.
    MotivationType motivationType = context.getMotivationType();

    norvora.citizenworkspace.motivations.impl.Motivation motivation = motivationDAO.newInstance();
    motivation.setRelatedMotivationType(motivationType);
    motivation.setRelatedDataStore(lifeEvent.getWorkingLifeEventData());

    // The motivation, linked to the life event's working data store, is inserted before its result
    // is created; the caller then writes the returned object's ID into the XML.
    motivation.insert();
    motivation.createMotivationResult();

    return motivation;
  }

  /**
   * Builds the post-submit view: the standard context details, then life-event-id,
   * finished-life-event set to true, session-id and motivation-id appended to the same root. Each
   * call for a context with a motivation rule set inserts a new Motivation record.
   */
  @Override
  public ViewLifeEventPostSubmitDetails viewLifeEventPostSubmit(
    FinishLifeEventResult key) throws AppException, InformationalException {

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();
    LifeEventContext lifeEventContext =
      lifeEventContextDAO.get(key.lifeEventContextID);

    // getXMLDetailsForViewLifeEvent must run first, because every append helper below adds to the
    // document's first child, which is the root it creates.
    Document doc = XmlTools.createNewDocument();
    getXMLDetailsForViewLifeEvent(doc, lifeEventContext);
    appendLifeEventIDNodeToViewLifeEventDoc(doc, key.lifeEventID);
    appendLifeEventStatus(doc, true);
    appendSessionIDNodeToViewLifeEventDoc(doc, key.sessionID);
    // This step may write to the database, so it runs last, after all the read-only parts of the
    // document are built.
    appendLifeEventMotivationNodeDoc(doc, lifeEventContext, key.lifeEventID);

    ViewLifeEventPostSubmitDetails returnObj =
      new ViewLifeEventPostSubmitDetails();

    returnObj.xmlData = XmlTools.convertW3CDocumentToText(doc);

    return returnObj;
  }

  /**
   * Appends motivation-id, which holds a new motivation's ID when the context has a motivation
   * type and rule set flag, and is empty otherwise. Example: a context with no motivation type
   * gives an empty motivation-id element.
   */
  private void appendLifeEventMotivationNodeDoc(Document document,
    LifeEventContext lifeEventContext, long lifeEventID)
    throws InformationalException, AppException {

    String motivationID = "";

    if ((null != lifeEventContext.getMotivationType())
      && (lifeEventContext.isMotivationRuleSet())) {

      LifeEvent lifeEvent = lifeEventDAO.get(lifeEventID);

      motivationID =
        String.valueOf(createLifeEventMotivation(lifeEvent).getID());

    }

    Element motivationIDEle = document.createElement("motivation-id");
    motivationIDEle.setTextContent(motivationID);

    // getFirstChild is the life-event root only because getXMLDetailsForViewLifeEvent appended it
    // to an empty document.
    document.getFirstChild().appendChild(motivationIDEle);

  }

  private void appendLifeEventIDNodeToViewLifeEventDoc(Document doc,
    long lifeEventID) {

    // Adds the submitted life event's ID so the display can refer back to it.
    Element lifeEventIDEle = doc.createElement("life-event-id");
    lifeEventIDEle.setTextContent(String.valueOf(lifeEventID));
    doc.getFirstChild().appendChild(lifeEventIDEle);
  }

  private void appendLifeEventStatus(Document doc, boolean submitted) {

    // finished-life-event is "true" on the post-submit view and "false" on the launch view; this
    // flag is the only difference those two helpers add to the status.
    Element lifeEventStatus = doc.createElement("finished-life-event");
    lifeEventStatus.setTextContent(String.valueOf(submitted));
    doc.getFirstChild().appendChild(lifeEventStatus);
  }

  private void appendSessionIDNodeToViewLifeEventDoc(Document doc,
    long sessionID) {

    // Adds the session ID passed by the caller so later pages can continue in the same session.
    Element sessionIDEle = doc.createElement("session-id");
    sessionIDEle.setTextContent(String.valueOf(sessionID));
    doc.getFirstChild().appendChild(sessionIDEle);
  }

  /**
   * Lists the current user's submitted life events in COMPLETED or PENDING state, with their
   * submitted date, type name, script and recommendation flags, and the names of the remote
   * systems they were sent to. A new session is created at the end, and its ID is returned as
   * playerID for the post-submission flow.
   */
  @Override
  public SubmittedLifeEventsDetailsList listSubmittedLifeEvents()
    throws AppException, InformationalException {

    SubmittedLifeEventsDetailsList returnObj =
      new SubmittedLifeEventsDetailsList();
    List<LifeEvent> lifeEventList =
      lifeEventDAO.listSubmittedForUser(TransactionInfo.getProgramUser());

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // Securely allow access to these life-events
    if (lifeEventList.size() > 0) {
      // checkLifeEventSecurity is applied to the first life event of the list when the list is not
      // empty.
      citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEventList.get(0));
    }

    StringBuilder builder = null;

    for (LifeEvent lifeEvent : lifeEventList) {
      // Life events in any other state are left out of the result.
      if (lifeEvent.getLifeEventState().equals(LIFEEVENTSTATEEntry.COMPLETED)
        || lifeEvent.getLifeEventState().equals(LIFEEVENTSTATEEntry.PENDING)) {

        SubmittedLifeEventDetails submittedLifeEventsDetails =
          new SubmittedLifeEventDetails();
        submittedLifeEventsDetails.lifeEventID =
          lifeEvent.getID();
        submittedLifeEventsDetails.submittedDate =
          lifeEvent.getSubmittedDate();
        submittedLifeEventsDetails.lifeEventName =
          lifeEvent.getRelatedLifeEventContext().getRelatedLifeEventType().getName();
        // We need to know that the life event the citizen has clicked on has an
        // associated data collection script
        if (lifeEvent.getIEGScriptExecution() != null) {
          // hasAnswerScript is set only when a script execution is linked; otherwise it keeps its
          // default.
          submittedLifeEventsDetails.hasAnswerScript =
            true;
        }

        // Check for recommendation rule set
        checkForRecommendationsRuleset(lifeEvent, submittedLifeEventsDetails);

        // A new builder per life event keeps one event's remote system names from carrying over
        // into the next.
        builder = new StringBuilder();

        for (LifeEventRemoteSystemLink remoteSystem : ((LifeEventInternal) lifeEvent).getRelatedRemoteSystemLinks()) {
          // A zero submission time means the life event has not been sent to that system, so only
          // systems with a real submission time are named. Example: systems A and C submitted and
          // B not gives "A,C".
          if (!remoteSystem.getDateTimeSubmitted().equals(DateTime.kZeroDateTime)) {
            builder.append(remoteSystem.getRelatedRemoteSystem().getDisplayName().getValue()
              + ",");
          }

        }
        // Remove the last comma.
        if (builder.toString().length() > 0) submittedLifeEventsDetails.remoteSystems =
          builder.toString().substring(0, builder.toString().length() - 1);

        // remoteSystems is set only when at least one name was collected; otherwise it keeps its
        // default.
        returnObj.listDtls.addRef(submittedLifeEventsDetails);
      }
    }

    // Session for post submission flow
    CitizenSession citizenSession = citizenSessionProvider.get();
    // The created session is not loaded from any earlier one, so the post-submission flow always
    // starts with fresh session state.
    citizenSession.createSession();

    returnObj.playerID = citizenSession.getSessionID();

    return returnObj;
  }

  /**
   * Sets hasRecommendationsRuleSet to true only when the life event's context has a non-null,
   * non-empty rule set name; otherwise the flag keeps its default.
   */
  private void checkForRecommendationsRuleset(LifeEvent lifeEvent,
    SubmittedLifeEventDetails submittedLifeEventsDetails) {
    // Check for recommendation rule set
    String recommendationsRuleSetName =
      lifeEvent.getRelatedLifeEventContext().getRuleSetName();

    if (recommendationsRuleSetName != null
      && !StringHelper.isEmpty(recommendationsRuleSetName)) {
      submittedLifeEventsDetails.hasRecommendationsRuleSet = true;
    }
  }

  /**
   * Starts the review script for an existing life event after the security checks. The script is
   * started with the caller's playerExecutionID before the session is resolved; when that ID is 0,
   * a new session is created afterwards and its ID is returned.
   */
  @Override
  public StartLifeEventResult startReviewLifeEvent(StartReviewLifeEvent key)
    throws AppException, InformationalException {

    StartLifeEventResult retval = new StartLifeEventResult();

    LifeEvent existingLifeEvent =
      lifeEventDAO.get(key.lifeEventID);

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // Securely allow access to this life event
    citizenLifeEventsSecurity.checkLifeEventSecurity(existingLifeEvent);

    retval.scriptExecutionID =
      pagePlayerIEG.startReviewLifeEventScript(existingLifeEvent,
        key.playerExecutionID);

    // Update sessionID
    CitizenSession citizenSession = citizenSessionProvider.get();

    // Same rule as startLifeEvent: 0 creates a session, any other value reloads the existing one.
    if (key.playerExecutionID == 0) {
      citizenSession.createSession();
    } else {
      citizenSession.loadSession(key.playerExecutionID);
    }

    retval.sessionID = citizenSession.getSessionID();
    return retval;

  }

  /**
   * Builds the recommendations XML under a root element from the session ID, the life event ID,
   * the services document, the map document and the government services XML, in that order.
   * Example: session 7 and life event 12 give root containing session-id 7, then life-event-id 12,
   * followed by the three recommendation fragments.
   */
  @Override
  public LifeEventRecommendationsDetails getRecommendations(
    GetLifeEventRecommendations key) throws AppException,
      InformationalException {

    LifeEventRecommendationsDetails retval =
      new LifeEventRecommendationsDetails();

    // The life event must exist for the given ID; the same entity is then checked for access and
    // its recommendations are read.
    LifeEvent lifeEvent = lifeEventDAO.get(key.lifeEventID);

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // Securely allow access to this life event
    citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEvent);

    // Get lifeEvent recommendations
    TriageResult lifeEventRecommendations =
      ((LifeEventInternal) lifeEvent).getLifeEventRecommendations();

    // One helper built from the triage result XML feeds both the services document and the
    // government services XML, so both reflect the same recommendation result.
    TriageResultHelper triageResultHelper =
      new TriageResultHelper(lifeEventRecommendations.getResultAsXML());

    Document servicesDoc =
      triageResultDisplayHelper.getServicesDoc(triageResultHelper);
    Document mapDocument =
      triageResultDisplayHelper.getMapDocument(key.sessionID);

    // The root uses the common XML DOM Element type rather than W3C DOM, because XMLOutputter
    // serializes it below; the W3C documents are added as text.
    norvora.common.util.xml.dom.Element element =
      new norvora.common.util.xml.dom.Element("root");

    // The session ID and life event ID are each wrapped in their own small document so they can be
    // converted to text and added like the other fragments.
    Document sessionIDDoc = XmlTools.createNewDocument();
    Element sessionIDEle = sessionIDDoc.createElement("session-id");
    sessionIDDoc.appendChild(sessionIDEle);
    sessionIDEle.setTextContent(String.valueOf(key.sessionID));

    Document lifeEventIDDoc = XmlTools.createNewDocument();
    Element lifeEventIDEle = lifeEventIDDoc.createElement("life-event-id");
    lifeEventIDDoc.appendChild(lifeEventIDEle);
    lifeEventIDEle.setTextContent(String.valueOf(key.lifeEventID));

    // Add session id
    XmlTools.addXMLStringToDOMElement(element,
      XmlTools.convertW3CDocumentToText(sessionIDDoc));

    // Add life event id
    XmlTools.addXMLStringToDOMElement(element,
      XmlTools.convertW3CDocumentToText(lifeEventIDDoc));

    // Add services XML
    XmlTools.addXMLStringToDOMElement(element,
      XmlTools.convertW3CDocumentToText(servicesDoc));

    // Add map XML
    XmlTools.addXMLStringToDOMElement(element,
      XmlTools.convertW3CDocumentToText(mapDocument));

    // Add government services XML
    XmlTools.addXMLStringToDOMElement(element,
      triageResultDisplayHelper.getGovernmentServicesXML(triageResultHelper).xmlData);

    // Raw format writes the XML without added indentation or line breaks.
    XMLOutputter outputter = new XMLOutputter(Format.getRawFormat());

    retval.recommendationsXML = outputter.outputString(element);

    return retval;

  }

  /**
   * Switches the existing session to the intake-from-life-event process and returns the next page
   * chosen by IntakeHelper for the selected application type.
   */
  @Override
  public StorePageResult applyFromRecommendations(ApplyKey key)
    throws AppException, InformationalException {

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // Securely allow access to this life event
    citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEventDAO.get(key.lifeEventID));

    IntakeHelper intakeHelper = new IntakeHelper();

    CitizenSession citizenSession = citizenSessionProvider.get();
    // The session given by the key must already exist; it is loaded, moved to the new process and
    // saved before the next page is computed.
    citizenSession.loadSession(key.sessionID);
    citizenSession.startProcess(PagePlayerState.CwsProcess.INTAKE_FROM_LIFE_EVENT);
    citizenSession.saveSession();

    // The application type must exist for key.applicationID; the next page is chosen for the
    // current program user.
    return intakeHelper.getSelectApplicationNext(intakeApplicationTypeDAO.get(key.applicationID),
      TransactionInfo.getProgramUser());

  }

  /**
   * Routes from a recommended screening to one of three places: a filter script page, a program
   * selection page, or directly into screening with all active programs of that screening type.
   * The session is switched to the screen-from-life-event process before the route is chosen.
   */
  @Override
  public StorePageResult screenFromRecommendations(ScreenKey key)
    throws AppException, InformationalException {

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // Securely allow access to this life event
    citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEventDAO.get(key.lifeEventID));

    // The result struct is used only on the first two routes; the third returns the screening
    // helper's own result.
    StorePageResult returnObj = new StorePageResult();
    ScreeningHelper screeningHelper = new ScreeningHelper();

    Long screeningID = key.screeningID;

    ScreeningType screeningType =
      screeningTypeDAO.get(screeningID);

    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.sessionID);
    citizenSession.startProcess(PagePlayerState.CwsProcess.SCREEN_FROM_LIFE_EVENT);
    citizenSession.saveSession();

    // With a filter script configured, the next page is the configured start-filtered-screening
    // page resolved with the screening ID, for example pageParams "&screeningID=5".
    if (screeningHelper.screeningHasFilterScriptConfigured(screeningType)) {
      returnObj.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_FILTERED_SCREENING_SCRIPT);
      returnObj.pageType = "resolve";
      returnObj.pageParams = "&screeningID=" + screeningID;
      return returnObj;
    } else if (screeningType.getProgramSelectionInd()) {
      // Get a recommended programs list for displaying on select programs page
      getRecommendedProgams(key.lifeEventID);

      // When the screening type lets the citizen pick programs, the configured select-program page
      // is returned with the screening ID; pageType is not set on this route.
      returnObj.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING_PROGRAM);
      returnObj.pageParams = "&screeningID=" + screeningID;
      return returnObj;
    } else {
      // Else get a list of all programs associated to screening

      List<Long> programIds = new ArrayList<Long>();
      // Otherwise every active program type of the screening type is collected, and all of their
      // IDs are passed to start the screening directly.
      List<ProgramType> programList = screeningType.listActiveProgramTypes();
      for (ProgramType program : programList) {
        programIds.add(program.getID());
      }

      // For example, active program types 3 and 8 start the screening with the list [3, 8].
      return screeningHelper.getStartScreeningDetails(screeningID, programIds);
    }

  }

  /**
   * Uses the screening data stored in triage result XML to determine which
   * programs to select on the Select Programs page.
   *
   * @param lifeEventID
   * @return List of program ids to be selected on select program page
   * @throws InformationalException
   * @throws AppException
   */
  private List<Long> getRecommendedProgams(Long lifeEventID)
    throws AppException, InformationalException {
    // The life event's triage result holds the screening data this method reads.
    LifeEvent lifeEvent = lifeEventDAO.get(lifeEventID);
    TriageResult lifeEventRecommendations =
      ((LifeEventInternal) lifeEvent).getLifeEventRecommendations();

    // Each program element is expected to have the program reference as its first child and the
    // appropriate flag as the next sibling, with no whitespace nodes between them.
    NodeList programList =
      lifeEventRecommendations.getResultAsXML().getElementsByTagName("program");
    List<Long> appropriatePrograms = new ArrayList<Long>();
    for (int i = 0; i < programList.getLength(); i++) {
      Node program = programList.item(i);
      String programRef = program.getFirstChild().getTextContent();
      // Boolean.valueOf gives true only for the text "true", ignoring case; any other text,
      // including an empty one, counts as false.
      Boolean appropriate =
        Boolean.valueOf(program.getFirstChild().getNextSibling().getTextContent());
      if (appropriate) {
        // The program type is looked up by reference among active types; a null ID is not added.
        Long programID = programTypeDAO.readActiveByReference(programRef).getID();
        if (programID != null) {
          appropriatePrograms.add(programID);
        }
      }
    }
    return appropriatePrograms;
  }

  /**
   * Maps the script execution back to its life event and returns its IDs together with the session
   * ID. It neither finishes the script nor submits anything.
   */
  @Override
  public FinishLifeEventResult quitLifeEventScript(
    FinishLifeEvent lifeEventScriptDetails) throws AppException,
      InformationalException {
    FinishLifeEventResult retval = new FinishLifeEventResult();
    LifeEvent lifeEvent =
      getLifeEventAssociatedWithIEGExecution(lifeEventScriptDetails.scriptExecutionID);
    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    retval.lifeEventID = lifeEvent.getID();
    retval.lifeEventContextID = lifeEvent.getRelatedLifeEventContext().getID();

    // The session is loaded from the player execution ID, and the ID it reports is what the caller
    // receives.
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(lifeEventScriptDetails.playerExecutionID);
    retval.sessionID = citizenSession.getSessionID();

    return retval;
  }

  /**
    * Reads the life event linked to the working data of the given script
    * execution.
    *
    * @param iegExecutionID ID of the IEG script execution.
    * @return the associated LifeEvent
    *
    * @throws AppException
    * @throws InformationalException
    */
  protected LifeEvent getLifeEventAssociatedWithIEGExecution(
    Long iegExecutionID) throws AppException, InformationalException {
    // Get the entities associated with the script execution
    IEGScriptExecution scriptExecution =
      IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(iegExecutionID);
    new FinishLifeEventResult();

    // The script execution records the schema and root entity of its working data, which is how
    // the life event that owns it is found.
    long rootEntityID = scriptExecution.getRootEntityID();
    String schemaName = scriptExecution.getSchemaName();

    // Open the datastore holding the working data.
    DatastoreFactory dsFactory = DatastoreFactory.newInstance();
    Datastore ds = null;

    try {

      // The datastore for the execution's schema is opened by name.
      ds = dsFactory.openDatastore(schemaName);

    } catch (NoSuchSchemaException e) {
      // A missing schema becomes the submitting-life-event application error, with the original
      // exception kept as its cause.
      AppException ex =
        CITIZENLIFEEVENTSExceptionCreator.ERR_CITIZEN_LIFE_EVENTS_SUBMITTING_LIFE_EVENT();
      ex.initCause(e);
      throw ex;
    }

    // The root entity of the working data identifies the life event through
    // readLifeEventByWorkingData.
    Entity workingDataRoot = ds.readEntity(rootEntityID);

    // Get the associated life event
    LifeEvent lifeEvent = lifeEventDAO.readLifeEventByWorkingData(workingDataRoot);

    return lifeEvent;

  }

  @Override
  public void confirmQuit() throws AppException, InformationalException {
  }

  /**
   * Returns only the life event ID and its context ID for a script execution; sessionID is left
   * unset.
   */
  @Override
  public FinishLifeEventResult getLifeEvent(FinishLifeEvent key)
    throws AppException, InformationalException {

    FinishLifeEventResult result = new FinishLifeEventResult();

    // Get the entities associated with the script execution
    LifeEvent lifeEvent = getLifeEventAssociatedWithIEGExecution(key.scriptExecutionID);

    // Both IDs come from the life event linked to the script's working data.
    result.lifeEventID = lifeEvent.getID();
    result.lifeEventContextID = lifeEvent.getRelatedLifeEventContext().getID();

    return result;
  }

  /**
   * Lists the remote systems relevant to the life event's context for the current user, and echoes
   * the life event ID back so the selection page can call sendToRemoteSystems with it.
   */
  @Override
  public RemoteSystemDetailsList listRemoteSystems(FinishLifeEventResult key)
    throws AppException, InformationalException {

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    RemoteSystemDetailsList detailsList = new RemoteSystemDetailsList();

    String username = TransactionInfo.getProgramUser();

    Set<CitizenLifeEventsHelperImpl.RemoteSystemWrapper> setOfRelevantRemoteSystems =
      citizenLifeEventsHelper.getUsersRemoteSystemsForLifeEventContext(
        lifeEventDAO.get(key.lifeEventID).getRelatedLifeEventContext(),
        username);

    // The order of the entries follows the iteration order of the returned set.
    for (CitizenLifeEventsHelperImpl.RemoteSystemWrapper currRemote : setOfRelevantRemoteSystems) {
      detailsList.dtls.add(assignRemoteSystem(currRemote.getWrappedRemoteSystem()));
    }

    detailsList.lifeEventID = key.lifeEventID;

    return detailsList;
  }

  /**
   * Copies the remote system's display texts, ID, status code and system name into a details
   * struct; status is sent as its code rather than the code table entry.
   */
  private RemoteSystemDetails assignRemoteSystem(RemoteSystem remoteSystem) {
    RemoteSystemDetails details = new RemoteSystemDetails();

    details.description =
      remoteSystem.getDisplayDescription().getValue();
    details.displayName =
      remoteSystem.getDisplayName().getValue();
    details.remoteSystemID = remoteSystem.getID();
    // Only the code of the status is kept, so callers must map it back to a description if they
    // need one.
    details.status =
      remoteSystem.getStatus().getCode();
    details.systemName =
      remoteSystem.getSystemName();
    return details;
  }

  /**
   * Finishes the script, records the life event in the session and marks its process submitted,
   * attaches each selected remote system, then submits the life event. Submission here calls
   * submit on the life event itself, while finishLifeEventScript goes through lifeEventBroker.
   */
  @Override
  public void sendToRemoteSystems(RemoteSystemKeyList keyList)
    throws AppException, InformationalException {

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // keyList is tab-delimited, one entry per selected system, and each entry is pipe-delimited
    // with the remote system ID first. Example: "101|Tax\t205|Housing" selects systems 101 and
    // 205.
    StringList selectedRemoteSystems =
      StringUtil.delimitedText2StringListWithTrim(keyList.keyList, '\t');

    // With no selection, a validation error is added and failIfErrorsExist throws, so nothing
    // below runs.
    if ((null == selectedRemoteSystems) || selectedRemoteSystems.isEmpty()) {
      ValidationHelper.addValidationError(CITIZENLIFEEVENTSExceptionCreator.ERR_CITIZEN_LIFE_EVENTS_NO_REMOTE_SYSTEMS());
      ValidationHelper.failIfErrorsExist();
    }

    RemoteSystem remoteSystem = null;

    LifeEvent lifeEvent =
      lifeEventDAO.get(keyList.lifeEventID);

    // Securely allow access to this life event
    citizenLifeEventsSecurity.checkLifeEventSecurity(lifeEvent);

    // Finish the life event script
    pagePlayerIEG.finishLifeEventScript(lifeEvent.getIEGScriptExecution().getExecutionID());
    // Update the page player state in the citizen session

    updatePagePlayerState(lifeEvent, keyList.playerExecutionID);

    // Each entry adds one system; the ID field must parse as a long and name an existing remote
    // system.
    for (String remoteSysString : selectedRemoteSystems) {

      // Extract rowDetails from string of delimited values
      StringList rowDetails =
        StringUtil.delimitedText2StringListWithTrim(remoteSysString, '|');
      // Only the first pipe-separated field is used; later fields are ignored.
      remoteSystem =
        (RemoteSystem) remoteSystemDAO.get(Long.parseLong((String) rowDetails.get(0)));

      // Systems are attached before submit is called, so the submission includes every selected
      // system.
      lifeEvent.addRemoteSystem(remoteSystem);
    }

    // Submit Life Event
    lifeEvent.submit();

    return;
  }

  /**
   * Returns true only when the citizen must pick remote systems by hand, using the same consent
   * rules finishLifeEventScript uses to decide on automatic subscription. Examples: no relevant
   * systems gives false; consent off gives false; consent on, one-choice off and one system gives
   * false; consent on with two systems, or with one-choice on and one system, gives true.
   */
  @Override
  public IsManRemoteReqdResult isManualRemoteSystemSelectionRequired(
    IsManRemoteReqd isManualRemoteSystemSelectionRequired)
    throws AppException, InformationalException {

    IsManRemoteReqdResult retval = new IsManRemoteReqdResult();

    LifeEventContext lifeEventContext =
      lifeEventContextDAO.get(isManualRemoteSystemSelectionRequired.lifeEventContextID);

    String username = TransactionInfo.getProgramUser();

    Set<CitizenLifeEventsHelperImpl.RemoteSystemWrapper> setOfRelevantRemoteSystems =
      citizenLifeEventsHelper.getUsersRemoteSystemsForLifeEventContext(
        lifeEventContext, username);

    // With no relevant systems there is nothing to choose.
    if (0 == setOfRelevantRemoteSystems.size()) {
      retval.isRequired = false;
      return retval;
    }

    // With consent off, every relevant system is added automatically, so no choice is asked of the
    // citizen.
    if (!lifeEventContext.isCitizenConsentEnabledInd()) {
      retval.isRequired = false;
      return retval;
    }

    // A single system with one-choice consent off is also added automatically.
    if (!lifeEventContext.isCitizenConsentOneChoiceEnabledInd()
      && (1 == setOfRelevantRemoteSystems.size())) {
      retval.isRequired = false;
      return retval;
    }

    // All preconditions passed; thus:
    retval.isRequired = true;
    return retval;
  }

  /**
   * Lists life event types through a newly built LifeEventOrderingStrategy rather than the
   * injected catalogue strategy, and returns only its XML string.
   */
  @Override
  public LifeEventListXMLData listLifeEventTypesByPopularity()
    throws AppException, InformationalException {

    // Enforce CitizenAccount security checks
    citizenLifeEventsSecurity.performDefaultSecurityChecks();

    // The strategy is built with new, so it does not get its dependencies from Guice the way the
    // injected fields do.
    LifeEventCatalogueOrderingStrategy strategy =
      new LifeEventOrderingStrategy();

    LifeEventListXMLData data = new LifeEventListXMLData();

    LifeEventsCatalogueXMLData retval = strategy.listLifeEventTypesByCategory();

    data.xmlString = retval.xmlString;

    return data;
  }

  /**
   * Builds the launch view: the standard context details plus finished-life-event set to false.
   */
  @Override
  public ViewLifeEventLaunchDetails viewLifeEventLaunchDetails(
    LifeEventContextKey key) throws AppException, InformationalException {
    // Enforce CitizenAccount security check
    citizenLifeEventsSecurity.performDefaultSecurityChecks();
    LifeEventContext lifeEventContext =
      lifeEventContextDAO.get(key.lifeEventContextID);

    Document doc = XmlTools.createNewDocument();
    getXMLDetailsForViewLifeEvent(doc, lifeEventContext);
    // Called after getXMLDetailsForViewLifeEvent, so the status element lands under the life-event
    // root.
    appendLifeEventStatus(doc, false);

    ViewLifeEventLaunchDetails returnObj = new ViewLifeEventLaunchDetails();

    returnObj.xmlData = XmlTools.convertW3CDocumentToText(doc);

    return returnObj;
  }

  /**
   * Updates page player state within the citizen session with the necessary data
   * related to the a life event.
   *
   * @param lifeEvent The life event to update the page player state
   * @param sessionID The page player session ID
   *
   * @throws InformationalException
   */
  private void updatePagePlayerState(LifeEvent lifeEvent, Long sessionID)
    throws InformationalException {

    // Load the CitizenSession and store the life event
    CitizenSession citizenSession = citizenSessionProvider.get();
    // Loads the session given by the caller, records the life event ID, marks its process as
    // submitted and stores the life event as the selected one. Both finishLifeEventScript and
    // sendToRemoteSystems call this after the script has been finished and before the life event
    // is submitted.
    citizenSession.loadSession(sessionID);

    citizenSession.setLifeEventID(lifeEvent.getID());
    // submitProcess runs between the ID and the selected life event being set, and all three
    // changes reach storage only through the save that follows.
    citizenSession.submitProcess();
    citizenSession.setSelectedLifeEvent(lifeEvent);

    // Without this save, the changes made above would stay only in this session object.
    citizenSession.saveSession();
  }

}
