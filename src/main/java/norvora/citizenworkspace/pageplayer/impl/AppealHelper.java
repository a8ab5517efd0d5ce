/*
 * Drives the online appeal page flow for the logged-in citizen: it reports whether the user may
 * appeal, sets up a new appeal request with a prepopulated datastore and IEG script execution, and
 * later submits the request and may start a workflow. setupAppeal and submitAppeal share state
 * through the citizen session loaded by player ID. setupAppeal stores the new request ID in that
 * session, and submitAppeal reads it back, so setup must run first for the same player ID.
 * Dependencies are injected by Guice in the constructor, and the citizenSession field is replaced
 * on each setup or submit call.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenaccount.security.impl.CitizenAccountDefaultLinkResolverStrategy;
import norvora.citizenworkspace.facade.struct.OnlineAppealDetails;
import norvora.citizenworkspace.facade.struct.SetupAppealResult;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalPartyLink;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalPartyLinkDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.codetable.APPEALTYPE;
import norvora.codetable.TASKPRIORITY;
import norvora.core.impl.EnvVars;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequest;
import norvora.core.onlineappealrequest.impl.OnlineAppealRequestDAO;
import norvora.core.sl.struct.TaskCreateDetails;
import norvora.datastore.entity.struct.DatastoreEntityKey;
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
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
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

  /**
   * Element and attribute names of the launch XML, which has the form of a single online-appeals
   * element with a canAppeal attribute of true or false.
   */
  private static final String kXMLELOnlineAppeals = "online-appeals";

  private static final String kXMLAttribCanAppeal = "canAppeal";

  /**
   * The name of the workflow started when an online appeal is submitted.
   */
  private static final String kGenerateOnlineAppealPDFWorkflow = "ProcessOnlineAppealRequest";

  /**
   * The number of days after the request is raised for the request task
   * deadline to be set to.
   */
  private static final int kAPPEAL_REQUEST_TASK_DEADLINE = 3;

  /**
   * Fields wrapped in a Provider are resolved when get() is called, not when the members are
   * injected.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private Provider<AppealDatastorePrepopulator> dsPrepopulator;

  @Inject
  private CitizenAccountHelper citizenAccountHelper;

  @Inject
  private OnlineAppealRequestDAO onlineAppealRequestDAO;

  @Inject
  private CitizenWorkspaceExternalPartyLinkDAO citizenWorkspaceExternalPartyLinkDAO;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private CitizenAccountDefaultLinkResolverStrategy citizenAccountDefaultLinkResolverStrategy;

  /**
   * Holds the session loaded by the most recent setupAppeal or submitAppeal call on this instance.
   */
  private CitizenSession citizenSession;

  public AppealHelper() {

    // The class is built with new rather than by Guice, so members are injected here; without this
    // call every @Inject field would stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This service provides the data needed by the client to launch the online
   * appeal page flow.
   *
   * @return OnlineAppealDetails object containing the XML required by the
   * client to launch the online appeal flow.
   * @throws InformationalException
   * @throws AppException
   *
   */
  public OnlineAppealDetails getLaunchOnlineAppealData()
    throws AppException, InformationalException {

    final String username = TransactionInfo.getProgramUser();

    final OnlineAppealDetails returnObj = new OnlineAppealDetails();

    final Document pageDataDoc = XmlTools.createNewDocument();
    final Element pageDataEle = pageDataDoc
      .createElement(AppealHelper.kXMLELOnlineAppeals);
    pageDataDoc.appendChild(pageDataEle);

    // Users with no link to a concern role keep the default of false.
    Boolean canAppeal = Boolean.FALSE;

    if (securityHelperProvider.get().isALinkedUser(username)) {
      // search for cases for this concern role
      final ConcernRole concernRole = citizenAccountDefaultLinkResolverStrategy
        .getConcernRoleForUser(username);
      final List<CaseHeader> caseHeaders = caseHeaderDAO
        .searchByParticipant(concernRole);
      // A linked user may appeal when the participant has at least one case, e.g. two case headers
      // give true and none gives false.
      canAppeal = !caseHeaders.isEmpty();
    }

    pageDataEle.setAttribute(AppealHelper.kXMLAttribCanAppeal,
      canAppeal.toString());

    // The document is serialised to text for the client, not returned as a DOM.
    returnObj.xmlData = XmlTools.convertDocumentToText(pageDataDoc);

    return returnObj;
  }

  /**
   * Setup an appeal. This will create an online appeal request, raise an
   * associated datastore, prepopulate it and create the IEG script execution.
   *
   * @param playerId PagePlayer session ID
   *
   * @return appeal details
   * @throws AppException
   * @throws InformationalException
   */
  public SetupAppealResult setupAppeal(final long playerId)
    throws AppException, InformationalException {

    final OnlineAppealRequest onlineAppealRequest = onlineAppealRequestDAO
      .newInstance();

    // Finds the current user's active link to the CORE_NORVORA system; its external party ID is
    // parsed as the concern role ID of the request's creator.
    final CitizenWorkspaceExternalPartyLink cwExternalPartyLink = citizenWorkspaceExternalPartyLinkDAO
      .readActiveByCWUserNameExternalSystem(TransactionInfo.getProgramUser(),
        "CORE_NORVORA");

    final ConcernRole person = concernRoleDAO
      .get(Long.valueOf(cwExternalPartyLink.getExternalPartyID()));

    onlineAppealRequest.setCreatedBy(person);

    // Because the insert is committed straight after, the request stays stored even if validation
    // below fails for a missing script ID or schema.
    onlineAppealRequest.insert();

    // Commit the new request and start a new transaction.
    TransactionInfo.getInfo().commit();
    TransactionInfo.getInfo().begin();

    final SetupAppealResult result = new SetupAppealResult();

    final String scriptID = Configuration
      .getProperty(EnvVars.ENV_CW_APPEALS_SCRIPT_ID);

    final String schemaName = Configuration
      .getProperty(EnvVars.ENV_CW_APPEALS_DATASTORE_SCHEMA);

    citizenSession = citizenSessionProvider.get();

    // Loads the page player session for this ID and creates one if none exists.
    citizenSession.loadSession(playerId);
    if (!citizenSession.isExistingSession()) {
      citizenSession.createSession();
    }
    // submitAppeal later reads this ID from the session to find the request.
    citizenSession.setAppealRequestID(onlineAppealRequest.getID());

    // Both settings are checked before failing, so a missing script ID and a missing schema are
    // reported together.
    if (StringHelper.isEmpty(scriptID)) {
      ValidationHelper.addValidationError(
        CITIZENWORKSPACEExceptionCreator.ERR_APPEAL_SCRIPT_NOT_DEFINED());
    }

    if (StringHelper.isEmpty(schemaName)) {
      ValidationHelper.addValidationError(
        CITIZENWORKSPACEExceptionCreator.ERR_APPEAL_SCHEMA_NOT_DEFINED());
    }
    ValidationHelper.failIfErrorsExist();

    final IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(
      scriptID);

    final Datastore datastore = DatastoreHelper.openDatastore(schemaName);

    // The new root entity's ID is wrapped in a key so the prepopulator can fill that entity.
    final long datastoreID = DatastoreHelper.createRootEntity(datastore);
    final DatastoreEntityKey entityKey = new DatastoreEntityKey();
    entityKey.entityID = datastoreID;

    // The logged-in user's concern role is the person on whose behalf the datastore is
    // prepopulated.
    final ConcernRole role = citizenAccountHelper.getLoggedInConcernRole();

    dsPrepopulator.get().populate(datastore, entityKey, role);

    // The root entity is read by ID after prepopulation so its Person children can be counted.
    final Entity rootEntity = datastore.readEntity(datastoreID);

    // Record in the metadata whether there is more than one person.
    final Entity[] people = rootEntity
      .getChildEntities(datastore.getEntityType("Person"));

    final Entity metadataEntity = datastore
      .newEntity("Metadata");

    // True only with more than one Person child, e.g. one person gives false and three give true.
    metadataEntity.setTypedAttribute("hasMultipleCandidates",
      people.length > 1);

    rootEntity.addChildEntity(metadataEntity);

    // The execution is tied to the datastore root ID and schema, and is saved before its ID is
    // returned to the client.
    final IEGScriptExecution execution = createScriptExecution(datastoreID,
      schemaName, scriptIdentifier);

    // The session is marked as running the APPEAL process and then saved, so the state persists
    // for later calls with the returned player ID.
    citizenSession.startProcess(PagePlayerState.CwsProcess.APPEAL);

    citizenSession.saveSession();

    result.iegExecutionID = execution.getExecutionID();
    result.playerID = citizenSession.getSessionID();

    // The request is read again by ID and started with the root entity, passing its current
    // version number as the other updates in this class do.
    final OnlineAppealRequest readOnlineAppeal = onlineAppealRequestDAO
      .get(onlineAppealRequest.getID());

    readOnlineAppeal.start(rootEntity, readOnlineAppeal.getVersionNo());

    return result;
  }

  /**
   * Create the identifier of the IEG script with the specified script ID,
   * using the type and version of the active script if there is one.
   *
   * @param scriptID Name of a IEG script
   * @return An IEG script identifier of a IEG script
   * @throws AppException
   * @throws InformationalException
   */
  private IEGScriptIdentifier createScriptIdentifier(final String scriptID)
    throws AppException, InformationalException {

    // Searches the script info records with this script ID in ACTIVE status.
    final IEGScriptInfo iegScriptInfo = IEGScriptInfoFactory.newInstance();
    final SearchByScriptIDAndStatusKey searchByScriptIDAndStatusKey = new SearchByScriptIDAndStatusKey();
    searchByScriptIDAndStatusKey.scriptID = scriptID;
    searchByScriptIDAndStatusKey.status = IEGSCRIPTSTATUSEntry.ACTIVE
      .getCode();
    final IEGScriptInfoDtlsList scriptInfoDtlsList = iegScriptInfo
      .searchByScriptIDAndStatus(searchByScriptIDAndStatusKey);
    final IEGScriptIdentifier scriptIdentifier;
    // When one or more active scripts match, only the first one's type and version are used.
    if (scriptInfoDtlsList.dtls.size() > 0) {
      final IEGScriptInfoDtls scriptInfoDtls = scriptInfoDtlsList.dtls
        .item(0);
      scriptIdentifier = new IEGScriptIdentifier(scriptID,
        scriptInfoDtls.type,
        scriptInfoDtls.scriptVersion);
    } else {
      // With no active script, the identifier falls back to type Appeal and version V1.
      scriptIdentifier = new IEGScriptIdentifier(scriptID, "Appeal", "V1");
    }
    return scriptIdentifier;
  }

  /**
   * Create a new IEG script execution
   *
   * @param datastoreID Datastore root entity ID
   * @param schemaName Name of a Datastore schema
   * @param scriptIdentifier An IEG script identifier of a IEG script
   * @return a newly created script execution
   * @throws AppException
   * @throws InformationalException
   */
  private IEGScriptExecution createScriptExecution(final long datastoreID,
    final String schemaName, final IEGScriptIdentifier scriptIdentifier)
    throws AppException, InformationalException {

    final IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
      .getInstance()
      .createScriptExecutionObject(scriptIdentifier, datastoreID);
    // The schema name is set before saving, so the stored execution carries it.
    scriptExecution.setSchemaName(schemaName);
    IEGScriptExecutionFactory.getInstance()
      .saveScriptExecutionObject(scriptExecution);
    return scriptExecution;
  }

  /*
   * Submit an appeal.
   *
   * Unless workflow is disabled, mark the task as raised and start the
   * online appeal request workflow.
   */
  public void submitAppeal(final long playerId)
    throws AppException, InformationalException, NoSuchSchemaException {

    citizenSession = citizenSessionProvider.get();

    // As in setupAppeal, the session is loaded by player ID and created if it does not exist.
    citizenSession.loadSession(playerId);
    if (!citizenSession.isExistingSession()) {
      citizenSession.createSession();
    }

    // This is the request ID stored in the session by setupAppeal.
    final long appealRequestID = citizenSession.getAppealRequestID();

    final OnlineAppealRequest onlineAppealRequest = onlineAppealRequestDAO
      .get(appealRequestID);

    final Entity rootEntity = onlineAppealRequest.getDatastoreRootEntity();
    // The prepopulator reads from the request's datastore which appellant was selected in the page
    // flow.
    final ConcernRole selectedPrimaryAppellant = dsPrepopulator.get()
      .getSelectedPrimaryAppellant(rootEntity);

    // Submitting records the selected appellant; the primary appellant is then read back from the
    // request and used for the workflow details.
    onlineAppealRequest.submit(selectedPrimaryAppellant,
      onlineAppealRequest.getVersionNo());
    final ConcernRole primaryAppellant = onlineAppealRequest
      .getPrimaryAppellant();

    final ProcessOnlineAppealDetails dtls = new ProcessOnlineAppealDetails();

    dtls.datastoreID = onlineAppealRequest.getDatastoreRootEntity()
      .getUniqueID();
    dtls.concernRoleID = (Long) primaryAppellant.getID();
    dtls.onlineAppealRequestID = (Long) onlineAppealRequest.getID();
    // Every online appeal submitted here is given the hearing appeal type.
    dtls.onlineAppealType = APPEALTYPE.HEARING;
    dtls.appellantName = primaryAppellant.getName();
    dtls.appellantUserName = TransactionInfo.getProgramUser();

    final TaskCreateDetails taskDetails = new TaskCreateDetails();
    taskDetails.priority = TASKPRIORITY.HIGH;
    // The task deadline is three days after the current date, e.g. a submission on the 10th gives
    // a deadline on the 13th.
    taskDetails.deadlineDateTime = Date.getCurrentDate()
      .addDays(AppealHelper.kAPPEAL_REQUEST_TASK_DEADLINE).getDateTime();
    taskDetails.participantRoleID = (Long) primaryAppellant.getID();

    // The task details and the appeal details are passed together to the workflow, task details
    // first.
    final List<Object> enactmentStructs = new ArrayList<Object>();
    enactmentStructs.add(taskDetails);
    enactmentStructs.add(dtls);

    String workflowDisabled = Configuration
      .getProperty(EnvVars.ENV_ENACT_WORKFLOW_PROCESS_DISABLED);

    // An unset property counts as NO, so the workflow runs by default.
    if (workflowDisabled == null) {
      workflowDisabled = EnvVars.ENV_VALUE_NO;
    }

    // The comparison ignores case, so only a value other than NO skips marking the task and
    // starting the workflow.
    if (workflowDisabled.equalsIgnoreCase(EnvVars.ENV_VALUE_NO)) {

      // Re-read the request so the update uses its current version.
      final OnlineAppealRequest request = onlineAppealRequestDAO
        .get(appealRequestID);

      // The request is marked as having a task raised before the workflow that creates it is
      // started.
      request.taskRaised(request.getVersionNo());

      // Starts the ProcessOnlineAppealRequest workflow with the two structures built above.
      EnactmentService.startProcess(
        AppealHelper.kGenerateOnlineAppealPDFWorkflow, enactmentStructs);
    }

  }
}
