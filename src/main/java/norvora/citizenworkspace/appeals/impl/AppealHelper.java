/*
 * Lets a logged-in citizen check whether they can appeal, set up an online appeal, and submit it
 * for processing. Setup creates an OnlineAppealRequest, a prepopulated appeals datastore and an
 * IEG script execution, then starts the request against the datastore's root entity. setupAppeal
 * keeps the request ID in a page-player CitizenSession, while startAppeal records a citizen script
 * info against the execution instead. Submission comes through submitAppeal (by player ID) or
 * finishAppeal (by execution ID), and both end in submitAppealWorkflow. The citizenSession field
 * is reassigned by setupAppeal and submitAppeal on every call, so it only holds the session most
 * recently loaded.
 */
package norvora.citizenworkspace.appeals.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenaccount.security.impl.CitizenAccountDefaultLinkResolverStrategy;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.facade.struct.OnlineAppealDetails;
import norvora.citizenworkspace.facade.struct.SetupAppealResult;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.rest.facade.impl.CitizenScriptInfoHelper;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.codetable.APPEALTYPE;
import norvora.codetable.TASKPRIORITY;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.core.impl.EnvVars;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequest;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequestDAO;
import norvora.core.sl.struct.TaskCreateDetails;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.ieg.codetable.impl.IEGSCRIPTSTATUSEntry;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.entity.fact.IEGScriptInfoFactory;
import norvora.ieg.entity.intf.IEGScriptInfo;
import norvora.ieg.entity.struct.IEGScriptInfoDtls;
import norvora.ieg.entity.struct.IEGScriptInfoDtlsList;
import norvora.ieg.entity.struct.SearchByScriptIDAndStatusKey;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.participant.impl.ConcernRole;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;
import norvora.workspaceservices.workflow.struct.ProcessOnlineAppealDetails;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AppealHelper {

 // Constants
 private static final String kXMLELOnlineAppeals = "online-appeals";

 /**
  * Attribute on the root element whose value is "true" or "false", taken from Boolean.toString.
  */
 private static final String kXMLAttribCanAppeal = "canAppeal";

 /**
  * Process name passed to EnactmentService.startProcess when an appeal is submitted.
  */
 private static final String kGenerateOnlineAppealPDFWorkflow =
	"ProcessOnlineAppealRequest";

 /**
  * Days added to the current date for the task deadline, so a task raised on day D falls due on
  * day D+3.
  */
 private static final int kAPPEAL_REQUEST_TASK_DEADLINE = 3;

 @Inject
 private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

 @Inject
 private Provider<CitizenSession> citizenSessionProvider;

 /**
  * A Provider, so get() is called at each use instead of holding one prepopulator instance.
  */
 @Inject
 private Provider<AppealDatastorePrepopulator> dsPrepopulator;

 @Inject
 private CitizenAccountHelper citizenAccountHelper;

 @Inject
 private OnlineAppealRequestDAO onlineAppealRequestDAO;

 @Inject
 private Provider<SecurityHelper> securityHelperProvider;

 @Inject
 private CaseHeaderDAO caseHeaderDAO;

 @Inject
 private CitizenAccountDefaultLinkResolverStrategy citizenAccountDefaultLinkResolverStrategy;

 /**
  * Not injected: it is set from citizenSessionProvider inside setupAppeal and submitAppeal.
  */
 private CitizenSession citizenSession;

 @Inject
 private PersonDAO personDAO;

 @Inject
 private CitizenScriptInfoHelper citizenScriptInfoHelper;

 /**
  * Get the information required to initialise the online appeals page
  *
  * @return OnlineAppealDetails
  * @throws AppException
  * @throws InformationalException
  */
 public OnlineAppealDetails getLaunchOnlineAppealData()
	throws AppException, InformationalException {

  // The result holds serialized XML such as an online-appeals element with canAppeal="false", and
  // no other content.
  OnlineAppealDetails returnObj = new OnlineAppealDetails();

  Document pageDataDoc = XmlTools.createNewDocument();

  Element pageDataEle = pageDataDoc
    .createElement(kXMLELOnlineAppeals);
  pageDataDoc.appendChild(pageDataEle);

  Boolean canAppeal = isCurrentUserAbleToAppeal();

  pageDataEle.setAttribute(kXMLAttribCanAppeal, canAppeal.toString());

  returnObj.xmlData = XmlTools
    .convertW3CDocumentToText(pageDataDoc);

  return returnObj;
 }

 public boolean isCurrentUserAbleToAppeal()
	throws AppException, InformationalException {
  // The check always applies to the program user of the current transaction.
  String username = TransactionInfo.getProgramUser();
  return isUserAbleToAppeal(username);
 }

 private boolean isUserAbleToAppeal(String username)
	throws AppException, InformationalException {
  // Starts false and stays false when the user is not linked or has no appealable case, including
  // when the case list is empty.
  Boolean canAppeal = false;

  // The case search runs only for linked users.
  if (securityHelperProvider.get().isALinkedUser(username)) {
   ConcernRole concernRole = citizenAccountDefaultLinkResolverStrategy
     .getConcernRoleForUser(username);

   List<CaseHeader> caseHeaders = caseHeaderDAO
     .searchByParticipant(concernRole);

   // Stops at the first appealable case, so one qualifying case is enough to return true.
   for (CaseHeader header : caseHeaders) {
    if (isAppealable(header.getCaseType())) {
     canAppeal = true;
     break;
    }
   }
  }

  return canAppeal;

 }

 /**
  * Creates a new online appeal request and script execution for the given
  * player session
  *
  * @param playerId
  *         The Player ID associated with the appeal
  * @return the script execution ID and player ID
  * @throws AppException
  * @throws InformationalException
  */
 public SetupAppealResult setupAppeal(long playerId)
	throws AppException, InformationalException {

  // The request is inserted first because its ID must be stored in the session before the session
  // is saved.
  OnlineAppealRequest onlineAppealRequest = this.createOnlineAppealRequest();

  SetupAppealResult result = new SetupAppealResult();
  // Both values are checked in createIEGScriptIdentifier, which raises validation errors if either
  // one is empty.
  String scriptID = Configuration.getProperty(EnvVars.ENV_CW_APPEALS_SCRIPT_ID);
  String schemaName = Configuration.getProperty(
    EnvVars.ENV_CW_APPEALS_DATASTORE_SCHEMA);

  citizenSession = citizenSessionProvider.get();
  // Loads the session for the given player ID and creates a new one when none exists, so later
  // calls always have a session to write to.
  citizenSession.loadSession(playerId);

  if (!citizenSession.isExistingSession()) {
   citizenSession.createSession();
  }

  // Stored so that a later submitAppeal with the same player ID can find this request again.
  citizenSession
    .setAppealRequestID((Long) onlineAppealRequest.getID());

  IEGScriptIdentifier scriptIdentifier = createIEGScriptIdentifier(
    scriptID);

  long datastoreID = this.createAppealsDataStore(schemaName);

  IEGScriptExecution execution = createScriptExecution(datastoreID,
    schemaName, scriptIdentifier);
  citizenSession
    .startProcess(PagePlayerState.CwsProcess.APPEAL);

  // Saved after the appeal ID and process are set, so both are kept in the session.
  citizenSession.saveSession();

  result.iegExecutionID = execution.getExecutionID();
  result.playerID = citizenSession.getSessionID();

  // The request is read again by its ID so that start() gets the current version number.
  OnlineAppealRequest readOnlineAppeal = (OnlineAppealRequest) this.onlineAppealRequestDAO
    .get(onlineAppealRequest.getID());
  // Reopens the datastore created above and links its root entity to the request through start().
  Datastore datastore = DatastoreHelper.openDatastore(schemaName);
  Entity rootEntity = datastore.readEntity(datastoreID);
  readOnlineAppeal.start(rootEntity,
    readOnlineAppeal.getVersionNo());

  return result;
 }

 /**
  * Same setup as setupAppeal but without a player session: the execution ID is recorded in a
  * citizen script info and passed to start(), which lets finishAppeal later match the request by
  * execution ID.
  */
 public SetupAppealResult startAppeal()
	throws AppException, InformationalException {

  SetupAppealResult result = new SetupAppealResult();

  OnlineAppealRequest onlineAppealRequest = createOnlineAppealRequest();
  String scriptID = Configuration.getProperty(EnvVars.ENV_CW_APPEALS_SCRIPT_ID);
  String schemaName = Configuration.getProperty(
    EnvVars.ENV_CW_APPEALS_DATASTORE_SCHEMA);

  long datastoreID = createAppealsDataStore(schemaName);

  IEGScriptIdentifier scriptIdentifier = createIEGScriptIdentifier(
    scriptID);

  IEGScriptExecution execution = createScriptExecution(datastoreID,
    schemaName, scriptIdentifier);

  citizenScriptInfoHelper.createCitizenScriptInfo(
    execution.getExecutionID(),
    (Long) onlineAppealRequest.getID(),
    OnlineScriptTypeEntry.APPEAL, datastoreID, schemaName,
    TransactionInfo.getProgramUser());

  // Load and start the online appeal request
  OnlineAppealRequest readOnlineAppeal = (OnlineAppealRequest) this.onlineAppealRequestDAO
    .get(onlineAppealRequest.getID());
  Datastore datastore = DatastoreHelper.openDatastore(schemaName);
  Entity rootEntity = datastore.readEntity(datastoreID);
  readOnlineAppeal.start(rootEntity,
    readOnlineAppeal.getVersionNo(), execution.getExecutionID());

  result.iegExecutionID = execution.getExecutionID();

  return result;
 }

 /**
  * The creator is the concern role of the current program user's account; finishAppeal later
  * searches requests by this same creator.
  */
 private OnlineAppealRequest createOnlineAppealRequest()
	throws InformationalException, AppException {
  ConcernRole person = citizenWorkspaceAccountManager.readAccountBy(
    TransactionInfo.getProgramUser()).getConcernRole();

  OnlineAppealRequest onlineAppealRequest = (OnlineAppealRequest) this.onlineAppealRequestDAO
    .newInstance();
  onlineAppealRequest.setCreatedBy(person);
  onlineAppealRequest.insert();
  return onlineAppealRequest;
 }

 private IEGScriptIdentifier createIEGScriptIdentifier(String scriptID)
	throws InformationalException, AppException {
  // The schema name is read from configuration again here, separately from the value the caller
  // already holds.
  String schemaName = Configuration.getProperty(
    EnvVars.ENV_CW_APPEALS_DATASTORE_SCHEMA);

  if (StringHelper.isEmpty(scriptID)) {
   ValidationHelper.addValidationError(CITIZENWORKSPACEExceptionCreator
     .ERR_APPEAL_SCRIPT_NOT_DEFINED());
  }

  if (StringHelper.isEmpty(schemaName)) {
   ValidationHelper.addValidationError(CITIZENWORKSPACEExceptionCreator
     .ERR_APPEAL_SCHEMA_NOT_DEFINED());
  }

  // Both checks add their errors before this call, so a caller missing both settings gets both
  // errors at once before anything is thrown.
  ValidationHelper.failIfErrorsExist();

  // Look up the script info from IEG_SCRIPT_INFO
  IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(
    scriptID);

  return scriptIdentifier;
 }

 /*
  * Create and prepopulate the initial data store
  */
 private long createAppealsDataStore(String schemaName)
	throws InformationalException, AppException {

  Datastore datastore = DatastoreHelper.openDatastore(schemaName);
  // Creates a fresh root entity on every call, so each appeal setup gets its own datastore record.
  long datastoreID = DatastoreHelper.createRootEntity(datastore);
  Entity rootEntity = datastore.readEntity(datastoreID);

  /*
   * Based on the logged in concern role, prepopulate the Appeals data
   * store details
   */
  ConcernRole role = this.citizenAccountHelper
    .getLoggedInConcernRole();
  // Fills the root entity with details from the logged-in concern role before the person entities
  // are counted below.
  this.dsPrepopulator.get().populate(rootEntity, role);

  /*
   * Identify whether there are multiple candidates.
   */
  Entity[] people = rootEntity.getChildEntities(datastore
    .getEntityType(AppealConst.kPerson));

  Entity metadataEntity = datastore.newEntity(AppealConst.kAppealMetaData);
  metadataEntity.setTypedAttribute(AppealConst.kHasMultipleCandidates,
    people.length > 1);
  rootEntity.addChildEntity(metadataEntity);

  return datastoreID;
 }

 /*
  * Use IEG_SCRIPT_INFO as well as SCRIPTID config option, create an IEG
  * script Identifier
  */
 private IEGScriptIdentifier createScriptIdentifier(String scriptID)
	throws AppException, InformationalException {
  IEGScriptIdentifier scriptIdentifier = null;
  IEGScriptInfo iegScriptInfo = IEGScriptInfoFactory.newInstance();

  SearchByScriptIDAndStatusKey searchByScriptIDAndStatusKey = new SearchByScriptIDAndStatusKey();
  searchByScriptIDAndStatusKey.scriptID = scriptID;
  searchByScriptIDAndStatusKey.status = IEGSCRIPTSTATUSEntry.ACTIVE
    .getCode();

  IEGScriptInfoDtlsList scriptInfoDtlsList = iegScriptInfo
    .searchByScriptIDAndStatus(searchByScriptIDAndStatusKey);

  // Uses the first ACTIVE record found for the script ID; if there is none, falls back to type
  // "Appeal" and version "V1".
  if (scriptInfoDtlsList.dtls.size() > 0) {
   IEGScriptInfoDtls scriptInfoDtls = (IEGScriptInfoDtls) scriptInfoDtlsList.dtls
     .item(0);
   scriptIdentifier = new IEGScriptIdentifier(scriptID,
     scriptInfoDtls.type, scriptInfoDtls.scriptVersion);
  } else {
   scriptIdentifier = new IEGScriptIdentifier(scriptID,
     "Appeal",
     "V1");
  }

  return scriptIdentifier;
 }

 /*
  * Creates and returns an IEGScriptExecution object
  */
 private IEGScriptExecution createScriptExecution(long datastoreID,
	String schemaName, IEGScriptIdentifier scriptIdentifier)
	throws AppException, InformationalException {
  IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
    .getInstance().createScriptExecutionObject(scriptIdentifier,
      datastoreID);
  // The schema name is set before the execution object is saved, so it is stored with it.
  scriptExecution.setSchemaName(schemaName);

  IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(
    scriptExecution);

  return scriptExecution;
 }

 /**
  * Handles the submit request for an Online Appeal
  *
  * @param playerId
  *         The Player ID associated with the appeal
  * @throws AppException
  * @throws InformationalException
  * @throws NoSuchSchemaException
  */
 public void submitAppeal(long playerId)
	throws AppException, InformationalException, NoSuchSchemaException {

  citizenSession = citizenSessionProvider.get();
  citizenSession.loadSession(playerId);

  if (!citizenSession.isExistingSession()) {
   citizenSession.createSession();
  }

  // Reads the request ID that setupAppeal stored in the session for this player.
  long appealRequestID = citizenSession.getAppealRequestID();
  submitAppealWorkflow(appealRequestID);
 }

 private void submitAppealWorkflow(long appealRequestID)
	throws AppException, InformationalException, NoSuchSchemaException {

  OnlineAppealRequest onlineAppealRequest = (OnlineAppealRequest) this.onlineAppealRequestDAO
    .get(appealRequestID);
  // The primary appellant is taken from the choice recorded in the request's datastore root
  // entity.
  ConcernRole selectedPrimaryAppellant = dsPrepopulator.get()
    .getSelectedPrimaryAppellant(
      onlineAppealRequest.getDatastoreRootEntity());

  // Set the primary appellant and submit the appeal
  onlineAppealRequest.submit(selectedPrimaryAppellant,
    onlineAppealRequest.getVersionNo());

  // Read after submit() so it reflects the appellant that submit() recorded on the request.
  ConcernRole primaryAppellant = onlineAppealRequest.getPrimaryAppellant();

  // Prepare the details struct to be passed to the workflow
  ProcessOnlineAppealDetails dtls = new ProcessOnlineAppealDetails();
  dtls.datastoreID = onlineAppealRequest.getDatastoreRootEntity()
    .getUniqueID();
  dtls.concernRoleID = (Long) primaryAppellant.getID();
  dtls.onlineAppealRequestID = (Long) onlineAppealRequest.getID();
  // The appeal type is always HEARING here.
  dtls.onlineAppealType = APPEALTYPE.HEARING;
  dtls.appellantName = primaryAppellant.getName();
  dtls.appellantUserName = TransactionInfo.getProgramUser();

  TaskCreateDetails taskDetails = new TaskCreateDetails();
  taskDetails.priority = TASKPRIORITY.HIGH;
  taskDetails.deadlineDateTime = Date.getCurrentDate()
    .addDays(kAPPEAL_REQUEST_TASK_DEADLINE).getDateTime();
  // The task is tied to the primary appellant's concern role and given HIGH priority with the
  // fixed deadline.
  taskDetails.participantRoleID = (Long) primaryAppellant.getID();

  // The task details go first, followed by the workflow details struct.
  List<Object> enactmentStructs = new ArrayList<Object>();
  enactmentStructs.add(taskDetails);
  enactmentStructs.add(dtls);

  // Only start the workflow process if it is not disabled.
  String workflowDisabled = Configuration.getProperty(
    EnvVars.ENV_ENACT_WORKFLOW_PROCESS_DISABLED);
  // A missing setting counts as "No"; the workflow runs only when the value equals "No" ignoring
  // case, so any other value skips both taskRaised and the process start.
  if (workflowDisabled == null) {
   workflowDisabled = EnvVars.ENV_VALUE_NO;
  }
  if (workflowDisabled
    .equalsIgnoreCase(EnvVars.ENV_VALUE_NO)) {

   // Read again because submit() changed the version number that taskRaised needs.
   onlineAppealRequest = (OnlineAppealRequest) this.onlineAppealRequestDAO
     .get(appealRequestID);
   onlineAppealRequest.taskRaised(onlineAppealRequest.getVersionNo());

   EnactmentService.startProcess(kGenerateOnlineAppealPDFWorkflow,
     enactmentStructs);
  }
 }

 /**
  * Finds the current user's request whose IEG execution ID matches, then submits it the same way
  * as submitAppeal.
  */
 public void finishAppeal(long iegExecutionID)
	throws AppException, InformationalException, NoSuchSchemaException {
  ConcernRole person = citizenWorkspaceAccountManager.readAccountBy(
    TransactionInfo.getProgramUser()).getConcernRole();

  // Get the relevant OnlineAppealRequest to submit
  Person appellant = (Person) personDAO.get(person.getID());
  List<OnlineAppealRequest> requestsForAppellant = this.onlineAppealRequestDAO
    .searchByCreatedBy(appellant);

  // Stays 0 if none of the user's requests has the given execution ID, and that 0 is then passed
  // on to submitAppealWorkflow unchanged.
  long appealRequestID = 0;
  for (OnlineAppealRequest onlineAppealRequest : requestsForAppellant) {
   if (iegExecutionID == onlineAppealRequest.getIEGExecutionID()) {
    appealRequestID = (Long) onlineAppealRequest.getID();
    break;
   }
  }

  submitAppealWorkflow(appealRequestID);

 }

 /**
  * Any case type other than participant data cases and social record cases counts as appealable.
  */
 private boolean isAppealable(CASETYPECODEEntry casetypecodeEntry) {
  return !casetypecodeEntry
    .equals(CASETYPECODEEntry.PARTICIPANTDATACASE)
    && !casetypecodeEntry
      .equals(CASETYPECODEEntry.SOCIAL_RECORD_CASE);
 }

}
