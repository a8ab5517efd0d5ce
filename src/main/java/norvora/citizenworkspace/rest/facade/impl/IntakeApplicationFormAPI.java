/*
 * Drives online intake forms through the IEG script engine over REST: it starts intake forms on a
 * prepopulated or fresh datastore root entity, moves through pages and submits answers, starts the
 * linked submission form, and turns a completed pair into an intake application. A form id is an
 * IEG execution id, and the same value keys the CitizenScriptInfo record read through
 * citizenScriptInfoDAO. An intake form and its submission form are linked because both use the
 * same root datastore entity id. Every engine move or answer submission first reads the
 * execution's current sync token. The injected DAOs and helpers, the single iegEngineAPI instance
 * and prepopDebug are shared by all methods of one instance.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.citizenworkspace.impl.StartIntakeEvents;
import norvora.citizenworkspace.message.SAVEORSUBMITHELPER;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationCreationDetails;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormAnswerList;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormAnswersResponse;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormCompletion;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormId;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormIdentifier;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormPageDetails;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormPageRequest;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationFormRecordKey;
import norvora.citizenworkspace.rest.facade.struct.UAFormAnswerValue;
import norvora.citizenworkspace.rest.facade.struct.UAInformationalMessage;
import norvora.citizenworkspace.rest.facade.struct.UAIntakeApplicationIdentifier;
import norvora.citizenworkspace.rest.facade.struct.UAIntakeApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineApplicationProgram;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineApplicationType;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormAnswerList;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormAnswersResponse;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormDetails;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormIdentifier;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormPageDetails;
import norvora.citizenworkspace.rest.facade.struct.UASubmissionFormPageRequest;
import norvora.citizenworkspace.rest.message.PREPOPULATIONDEBUGMESSAGES;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.impl.CitizenAccountHelper;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.entity.fact.IEGExecutionStateFactory;
import norvora.ieg.entity.struct.IEGExecutionStateDtls;
import norvora.ieg.entity.struct.IEGExecutionStateKey;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.ieg.rest.facade.fact.IEGEngineAPIFactory;
import norvora.ieg.rest.facade.intf.IEGEngineAPI;
import norvora.ieg.rest.facade.struct.IEGAnswer;
import norvora.ieg.rest.facade.struct.IEGInformationalMessage;
import norvora.ieg.rest.facade.struct.IEGMoveRequest;
import norvora.ieg.rest.facade.struct.IEGMoveResponse;
import norvora.ieg.rest.facade.struct.IEGPage;
import norvora.ieg.rest.facade.struct.IEGPageKey;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerResponse;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.EventDispatcher;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;
import norvora.util.type.struct.Struct;
import norvora.workspaceservices.applicationprocessing.impl.OnlineApplicationProcessor;
import norvora.workspaceservices.applicationprocessing.impl.SubmissionInformation;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Facade for Citizen Workspace Integrated Enterprise Gateway APIs
 */

public class IntakeApplicationFormAPI
  extends norvora.citizenworkspace.rest.facade.base.IntakeApplicationFormAPI {

  /**
   * Used by startApplicationForm to decide whether the current user is linked and to fetch
   * prepopulated intake data; it is protected, so subclasses can reach it.
   */
  @Inject
  protected CitizenAccountHelper citizenAccountHelper;

  /**
   * Built by its factory when the field is initialised rather than injected; it serves every page
   * read, move and answer submission in this class.
   */
  private final IEGEngineAPI iegEngineAPI =
    IEGEngineAPIFactory.newInstance();

  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private EventDispatcher<StartIntakeEvents> startIntakeEventsDispatcher;

  @Inject
  private Provider<OnlineApplicationProcessor> onlineApplicationProcessorProvider;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private IEGScriptExecutionHelper iegScriptExecutionHelper;

  @Inject
  private CitizenScriptInfoHelper citizenScriptInfoHelper;

  @Inject
  private IntakeApplicationHelper intakeApplicationHelper;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private SecurityHelper securityHelper;

  /**
   * Reassigned to a new PrepopDebug at each startApplicationForm call and read only inside that
   * method, so it carries no state from one start to the next.
   */
  private PrepopDebug prepopDebug;

  /**
   * No-args constructor; injects the dependencies via Guice.
   */
  public IntakeApplicationFormAPI() {
	  // The no-args constructor gets no injection of its own, so every @Inject field stays null
	  // until injectMembers runs here; iegEngineAPI is already set by its initializer before this
	  // line.
	  GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the JSON of the form's current page, optionally moving first. The order is: resolve
   * the script info (404 if unknown), reject completed forms (400), check the query parameter
   * combinations, derive the loop index, move the engine unless page is "current", then read the
   * page. isFormCompleted is true only when this call's move finished the script; a plain
   * "current" read always reports false.
   */
  @Override
  public UAApplicationFormPageDetails listIntakeApplicationFormPageDetails(
    UAApplicationFormPageRequest pageRequestDetail)
    throws AppException, InformationalException {

    UAApplicationFormPageDetails formPageDetails = new UAApplicationFormPageDetails();
    boolean isFormCompleted = false;

    // getScriptInfoDetails turns a missing record into a 404 before the completion check reads
    // engine state for the same id.
    CitizenScriptInfoDetails scriptInfoDetails =
     getScriptInfoDetails(pageRequestDetail.application_form_id);

    validateAgainstReadOrModifyCompletedScript(pageRequestDetail.application_form_id);

    validateQueryParamsForGetPageDetails(pageRequestDetail);

    // The loop index is only derived for add and edit, and record_id wins over parent_id. Example:
    // action "edit", record_id "3" gives index 3; action "add", record_id empty, parent_id "2"
    // gives index 2; a value such as "x" becomes a 400 naming that value. Any other action leaves
    // the index at 0.
    int index = 0;
    if("add".equalsIgnoreCase(pageRequestDetail.action) || "edit".equalsIgnoreCase(pageRequestDetail.action)){
       if(!pageRequestDetail.record_id.isEmpty()) {
          try {
            index = Integer.valueOf(pageRequestDetail.record_id);
          } catch (NumberFormatException ex){
            throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PARAM_NOT_VALID(pageRequestDetail.record_id);
          }
        } else if (!pageRequestDetail.parent_id.isEmpty()) {
          try {
            index = Integer.valueOf(pageRequestDetail.parent_id);
          } catch (NumberFormatException ex){
            throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PARAM_NOT_VALID(pageRequestDetail.parent_id);
          }
        }
    }
    // A non-empty section_id replaces whatever action was sent with "goto"; the section id itself
    // reaches the engine as the move request's pageId.
    if (!pageRequestDetail.section_id.isEmpty()) {
      pageRequestDetail.action = "goto";
    }

   // Only the literal "current", in any letter case, skips the move. An empty page still moves,
   // and moveIEGEnginePointer then falls back to the action; page_id is boxed and sent as the
   // action link id, with 0 when it was not supplied.
   if (!pageRequestDetail.page.equalsIgnoreCase("current")) {

      IEGMoveResponse iegMoveResponse = moveIEGEnginePointer(scriptInfoDetails,pageRequestDetail.page, Long.valueOf(pageRequestDetail.page_id), pageRequestDetail.action, index, pageRequestDetail.section_id);

      isFormCompleted = iegMoveResponse.scriptCompleted;
    }

    // The page is read after the move, so the returned JSON reflects the new position;
    // getPageDetails checks the form id again before building its key.
    IEGPage iegPageDetails = getPageDetails(pageRequestDetail.application_form_id);

    formPageDetails.application_form_id = pageRequestDetail.application_form_id;
    formPageDetails.jsonPage = iegPageDetails.jsonPage;
    formPageDetails.isFormCompleted = isFormCompleted;

    return formPageDetails;
  }

  /**
   * Submission forms support only named page moves: an empty page becomes "current", and any other
   * value is sent as the move action with action link 0, loop index 0 and no section. Query
   * parameters are not cross-checked as in the intake variant.
   */
  @Override
  public UASubmissionFormPageDetails listSubmissionFormPageDetails(
    UASubmissionFormPageRequest pageRequestDetail)
    throws AppException, InformationalException {

    // The default is applied before any lookup, so an empty page and "current" behave alike.
    if (pageRequestDetail.page.isEmpty()) {
      pageRequestDetail.page = "current";
    }

     CitizenScriptInfoDetails scriptInfoDetails =
     getScriptInfoDetails(pageRequestDetail.submission_form_id);

    // Completed submission forms are rejected before anything is read or moved.
    validateAgainstReadOrModifyCompletedScript(pageRequestDetail.submission_form_id);

    UASubmissionFormPageDetails formPageDetails = new UASubmissionFormPageDetails();

    boolean isFormCompleted = false;

    if (!pageRequestDetail.page.equalsIgnoreCase("current")) {

      IEGMoveResponse iegMoveResponse = moveIEGEnginePointer(scriptInfoDetails,pageRequestDetail.page, 0L, null, 0, null);

      isFormCompleted = iegMoveResponse.scriptCompleted;
    }

    IEGPage iegPageDetails = getPageDetails(pageRequestDetail.submission_form_id);

    formPageDetails.submission_form_id = pageRequestDetail.submission_form_id;
    formPageDetails.jsonPage = iegPageDetails.jsonPage;
    formPageDetails.isFormCompleted = isFormCompleted;

    return formPageDetails;
  }

  /**
   * Rejects completed forms, passes the answers and action to the engine, copies any engine
   * messages into the response, and only then calls modify on the form's script info. If
   * submitPageAnswers throws, modify is never reached.
   */
  @Override
  public UAApplicationFormAnswersResponse submitIntakeApplicationFormPageAnswers(
    UAApplicationFormAnswerList formAnswers)
    throws AppException, InformationalException {

    validateAgainstReadOrModifyCompletedScript(formAnswers.application_form_id);

    UAApplicationFormAnswersResponse answersResponse =
      new UAApplicationFormAnswersResponse();

    IEGSubmitAnswerResponse iegSubmitAnswerResponse =
      submitPageAnswers(
        formAnswers.application_form_id, formAnswers.answers, formAnswers.action);

    answersResponse.application_form_id = formAnswers.application_form_id;

    // The messages list is checked for both null and empty; only code, level and message are
    // copied, one response message per engine message and in the engine's order.
    if (null != iegSubmitAnswerResponse.messages && !iegSubmitAnswerResponse.messages.isEmpty()) {

      for (IEGInformationalMessage iegMessage :  iegSubmitAnswerResponse.messages)  {

        UAInformationalMessage informationalMessage = new UAInformationalMessage();

        informationalMessage.code = iegMessage.code;
        informationalMessage.level = iegMessage.level;
        informationalMessage.message = iegMessage.message;

        answersResponse.messages.addRef(informationalMessage);
      }
    }
    // The record is read back by the form id, which is the same id the engine used, just before
    // modify is called.
    CitizenScriptInfo scriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(formAnswers.application_form_id);

    scriptInfo.modify();

    return answersResponse;

  }

 /**
  * Unlike the intake variant, the script info is saved before the answers reach the engine, and no
  * modify call follows afterwards.
  */
 @Override
  public UASubmissionFormAnswersResponse submitSubmissionFormPageAnswers(
    UASubmissionFormAnswerList formAnswers)
    throws AppException, InformationalException {

  	validateAgainstReadOrModifyCompletedScript(formAnswers.submission_form_id);

    UASubmissionFormAnswersResponse answersResponse =
      new UASubmissionFormAnswersResponse();

    CitizenScriptInfo submissionForm = (CitizenScriptInfo)citizenScriptInfoDAO.get(formAnswers.submission_form_id);

    // save runs before the engine call, so it has already run if submitting the answers then
    // fails.
    submissionForm.save();

    IEGSubmitAnswerResponse iegSubmitAnswerResponse =
      submitPageAnswers(
        formAnswers.submission_form_id, formAnswers.answers, formAnswers.action);

   answersResponse.submission_form_id = formAnswers.submission_form_id;

    if (null != iegSubmitAnswerResponse.messages && !iegSubmitAnswerResponse.messages.isEmpty()) {

      for (IEGInformationalMessage iegMessage :  iegSubmitAnswerResponse.messages)  {

        UAInformationalMessage informationalMessage = new UAInformationalMessage();

        informationalMessage.code = iegMessage.code;
        informationalMessage.level = iegMessage.level;
        informationalMessage.message = iegMessage.message;

        answersResponse.messages.addRef(informationalMessage);
      }
    }

    return answersResponse;

  }

  /**
   * Creates an intake form for an application type and its chosen programs. Every validation runs
   * before anything is written: an authentication rule (403), no in-progress intake of the same
   * type (400), the type and programs exist (404), belong to the type and are not already pending
   * (400). It then picks or creates the root entity, writes user, type and program details into
   * it, creates the IEG execution and its script info, raises the start intake events and returns
   * the execution id.
   */
  @Override
  public UAApplicationFormIdentifier startApplicationForm(UAOnlineApplicationType applicationType) throws AppException, InformationalException {
  	
	// The authentication check comes first, so a blocked user gets a 403 even when other details
	// are invalid.
	validateUnauthenticatedUser();
    // Validate that there are no in progress applications.
	validateNoInProgressApplications(applicationType);

    // Validate programs.
    validateApplicationTypeDetails(applicationType);

    UAApplicationFormIdentifier applicationFormDetail = new UAApplicationFormIdentifier();

    // get intake Application Type details
    IntakeApplicationType intakeApplicationType = (IntakeApplicationType)intakeApplicationTypeDAO.get(applicationType.application_type_id);
    // The type was already confirmed to exist during validation, so this read is expected to
    // succeed; its intake script id and schema name drive the rest of the method.
    String scriptID = intakeApplicationType.getIntakeScriptID();
    String schemaName = intakeApplicationType.getIntakeSchemaName();

    IEGScriptIdentifier scriptIdentifier = iegScriptExecutionHelper.createScriptIdentifier(scriptID);

    // The ieg engine only attempts to load a script if one cannot be found in its local cache.
    // If property is set to load script from filesystem then we clear the cache to always pick up latest changes.
    boolean loadScriptFromFileSystem = Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM);
    if(loadScriptFromFileSystem) {
    	iegScriptExecutionHelper.loadScriptFromFileSystem(scriptIdentifier);
    }

    // open data store
    Datastore datastore = DatastoreHelper.openDatastore(schemaName);
    // The datastore was opened on the intake schema; only the linked-user branch later replaces it
    // with the prepopulated entity's datastore.
    long datastoreID;
    // A screening_form_id of 0 means no screening form was given and selects the next branch down.
    long screeningFormId = applicationType.screening_form_id;

    boolean userAccountIsLinkedToNorvora = citizenAccountHelper.userAccountIsLinkedToNorvora();

    // A fresh debug printer for this call; the prints below record which prepopulation path is
    // taken and with which values.
    prepopDebug = new PrepopDebug();

    prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.START_INTAKE);
    prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.PRINT_SCREENING_FORM_ID, screeningFormId);
    prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.PRINT_IS_LINKED_USER, userAccountIsLinkedToNorvora);



    // Prepopulation takes precedence in this order: a screening form id, then a user linked to a
    // Norvora account, then an empty root entity. A screening datastore is reused only when its
    // schema equals the intake schema; a different schema gets a fresh root entity in the intake
    // datastore.
    if (0 != screeningFormId) {

      prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.ATTEMPTING_TO_REUSE_SCREENING_DATASTORE_PATH);

      // Get Scripts information from screening_form_id
      CitizenScriptInfo screeningCitizenScriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(screeningFormId);

      // Reading the user name forces the screening record to load, so a missing record surfaces
      // here as RecordNotFoundException and becomes a 404 naming the screening form id.
      try{
        screeningCitizenScriptInfo.getUserName();
      }catch(RecordNotFoundException rnfe) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_SCREENING_FORM_ID_NOT_FOUND(screeningFormId);
      }

      // The permission check runs before any data from the screening record, such as its datastore
      // id, is reused.
      screeningCitizenScriptInfo.isPermittedToAccessUserResource();

      // The screening schema is compared with String.equals, so the match is exact and
      // case-sensitive. Example: both "IntakeSchema" reuses the screening root entity, which then
      // backs both forms; "IntakeSchema" against "intakeschema" creates a new root entity instead.
      String screeningSchema = screeningCitizenScriptInfo.getDatastoreSchema();

      prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.PRINT_SCREENING_NAME_AND_INTAKE_NAME,
                        screeningCitizenScriptInfo.getName(),
                        intakeApplicationType.name().getValue());
      prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.COMPARING_SCREENING_SCHEMA_AND_INTAKE_SCHEMA,
                        screeningSchema,
                        schemaName);

      // Check if screening schema is the same as the intake schema
      if (screeningSchema.equals(schemaName)) {
        // re-use the existing data store
        datastoreID = screeningCitizenScriptInfo.getDatastoreID();

        prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.REUSING_SCREENING_DATASTORE_RESULT, datastoreID);

      } else {

        prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.SCHEMAS_ARE_DIFFERENT_RESULT);

        datastoreID = DatastoreHelper.createRootEntity(datastore);

      }
    } else if(userAccountIsLinkedToNorvora) {

      prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.INTAKE_USER_IS_LINKED_PATH);
      prepopDebug.printPropertyInfo(EnvVars.ENV_CITIZEN_ACCOUNT_PRE_POPULATE_INTAKE);
      prepopDebug.printViewProcessorInfo(PagePlayerState.CwsProcess.INTAKE);

      // Returns a prepopulated root entity or null; on null a fresh root entity is created in the
      // intake datastore.
      Entity root = citizenAccountHelper.getDataFromDataHub(PagePlayerState.CwsProcess.INTAKE);

      if(root != null) {
        // re-use the existing data store

        datastore = root.getDatastore();
        // The datastore variable was switched to the entity's own datastore, so every later write
        // and the event payload use the datastore that holds the prepopulated entity.
        datastoreID = root.getUniqueID();

        prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.FINISHED_PREPOPULATING_DATASTORE_RESULT, datastoreID);

      } else {

        prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.NO_DATA_FROM_DATAHUB_RESULT);

        datastoreID = DatastoreHelper.createRootEntity(datastore);

      }
    } else {

      prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.NO_CONDITIONS_MET_INTAKE_RESULT);

      datastoreID = DatastoreHelper.createRootEntity(datastore);
    }

    // add user details
    addUserDetailsToDatastore(datastoreID, datastore);

    // Add IDs of selected intake applicationType and programs into datastore
    String programIds = getProgramIdsAsString(applicationType);

    // Add intakeApplicationType to Datastore
     DatastoreHelper.addIntakeApplicationType(intakeApplicationType, datastoreID, datastore);

    // Add programType to Datastore
    if (!StringHelper.isEmpty(programIds)) {
    	// User details and the application type were already written on every path, including a
    	// reused screening entity. Programs are added only when the comma-separated id list is
    	// non-empty, so a request with no programs skips this call.
    	DatastoreHelper.addIntakePrograms(programIds, datastoreID, datastore);
    }


    // Create an IEG script using the helper class
    IEGScriptExecution execution = iegScriptExecutionHelper.createScriptExecution(
      datastoreID, schemaName, scriptIdentifier);

    // Create citizen script info
    citizenScriptInfoHelper.createCitizenScriptInfo(
                           execution.getExecutionID(),
                           (Long)intakeApplicationType.getID(),
                           OnlineScriptTypeEntry.INTAKE, datastoreID, schemaName, getUserName());

    // Raise the start intake events (i.e. intake services)
    StartIntakeEvents startIntakeEvents = startIntakeEventsDispatcher.getInstance();
    // The events receive the root entity as read back after all additions, and the form is created
    // before they are raised.
    startIntakeEvents.startIntake(datastore.readEntity(datastoreID));


    // The execution id is also the key of the script info created above, so later calls can use it
    // for both the engine and citizenScriptInfoDAO.
    applicationFormDetail.application_form_id = execution.getExecutionID();

    return applicationFormDetail;
  }

  /**
   * Confirms the form exists and belongs to the caller, saves its script info, then reports
   * whether a PDF form and a submission script are configured. The application type is read from
   * the execution's root datastore entity, not from the script info. If neither is configured an
   * unchecked AppRuntimeException is thrown, which happens after save has been called.
   */
  @Override
  public UAApplicationFormCompletion finishApplicationForm(
    UAApplicationFormIdentifier formIdentifier)
    throws AppException, InformationalException {

    validateFormIdExists(formIdentifier.application_form_id);

    UAApplicationFormCompletion applicationCompletion = new UAApplicationFormCompletion();

    applicationCompletion.application_form_id = formIdentifier.application_form_id;

    // mark intake script as in progress
    CitizenScriptInfo intakeScriptInfo =
      (CitizenScriptInfo)citizenScriptInfoDAO.get(formIdentifier.application_form_id);

    // The ownership check comes before save, so another user's form is never changed.
    citizenScriptInfoHelper.isPermittedToAccessUserResource(intakeScriptInfo);

    // Runs only after the ownership check above has returned.
    intakeScriptInfo.save();

    // check if we've got a PDF form
    IEGScriptExecution scriptExecution =
      IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(formIdentifier.application_form_id);

    // check to see if the PDF form is set on the IntakeApplicationType


   Datastore datastore =
    DatastoreHelper.openDatastore(scriptExecution.getSchemaName());

  // The type is read from the execution's schema and root entity, which are the datastore values
  // written by startApplicationForm.
  IntakeApplicationType intakeApplicationType =
    DatastoreHelper.getIntakeApplicationType(
     scriptExecution.getRootEntityID(), datastore);

    // Set indicator to check whether PDF form exist or not for the application.
    applicationCompletion.hasPDFForm = hasPDFForm(intakeApplicationType);
    // hasSubmissionForm is false for both a null and an empty submission script id.
    applicationCompletion.hasSubmissionForm = hasSubmissionScript(intakeApplicationType);

    // Send error to Angular UI if PDF form and submission form does not exist.
    if (!applicationCompletion.hasPDFForm && !applicationCompletion.hasSubmissionForm) {
      // Thrown only when both indicators are false; a form with just one of them returns normally.
      throw new AppRuntimeException(SAVEORSUBMITHELPER.ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT);
    }

    return applicationCompletion;
  }

  /**
   * Cancels the given form and, if one exists, the current user's in-progress form of the paired
   * type for the same related id. Example: cancelling a SUBMISSION form looks for an INTAKE form;
   * cancelling any other type, INTAKE or SCREENING, looks for a SUBMISSION form.
   */
  @Override
  public void exitWithoutSavingApplicationForm(
    UAApplicationFormId formIdentifier)
    throws AppException, InformationalException {

    validateFormIdExists(formIdentifier.application_form_id);

    CitizenScriptInfo scriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(formIdentifier.application_form_id);

    scriptInfo.cancel();

    OnlineScriptTypeEntry onlineScriptTypeEntry = scriptInfo.getScriptType();

    // check if the other script is also in progress and cancel it.
    OnlineScriptTypeEntry typeToSearchFor = onlineScriptTypeEntry.equals(OnlineScriptTypeEntry.SUBMISSION) ? OnlineScriptTypeEntry.INTAKE : OnlineScriptTypeEntry.SUBMISSION;

    // The lookup is scoped to the current user and to the cancelled form's related id; a null
    // result means there is nothing more to cancel.
    CitizenScriptInfo otherScriptInfo = citizenScriptInfoDAO.readInProgressForCurrentUserByScriptTypeAndRelatedID(typeToSearchFor, scriptInfo.getApplicationRelatedId());

    if(null != otherScriptInfo) {
      otherScriptInfo.cancel();
    }
  }

  /**
   * Converts a finished intake and submission pair into an intake application. It checks
   * authentication, that both ids exist and share a root entity, and that the caller owns the
   * submission form. It then tries to advance the submission script to completion, runs the online
   * application processor on the intake execution's datastore, submits the script info records and
   * returns the new application's id and reference.
   */
  @Override
  public UAIntakeApplicationIdentifier createApplicationFromOnlineForm(
    UAApplicationCreationDetails applicationCreationDetails)
    throws AppException, InformationalException {
  	
    validateUnauthenticatedUser();
    // Check submission script id is in CitizenScriptInfo and IEG correctly.
    validateIdDetails(applicationCreationDetails);

    // Read after validateIdDetails has confirmed both ids exist and share a root datastore entity.
    CitizenScriptInfo submissionScriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(applicationCreationDetails.submission_form_id);

    citizenScriptInfoHelper.isPermittedToAccessUserResource(submissionScriptInfo);

    // The submission execution supplies the script name and schema for the move request built
    // below.
    IEGScriptExecution execution = IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(applicationCreationDetails.submission_form_id);

    // Check submission script is complete. If not throw error to angular to navigate user to submission forms.
    IEGMoveRequest iegMoveRequest = new IEGMoveRequest();
    iegMoveRequest.executionId = applicationCreationDetails.submission_form_id;
    iegMoveRequest.script_id = execution.getName();
    iegMoveRequest.schemaName = execution.getSchemaName();

    // A "next" move is sent first so that a submission form left on its last page can complete. If
    // the script is still incomplete, a "previous" move puts the pointer back before the 400 is
    // thrown, so the user stays on the same page. Each move fetches a fresh sync token.
    iegMoveRequest.action = "next";
    moveIEGEnginePointer(iegMoveRequest);
    
    if(!isScriptCompleted(applicationCreationDetails.submission_form_id)) {
    	iegMoveRequest.action = "previous";
    	moveIEGEnginePointer(iegMoveRequest);
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_SUBMISSION_SCRIPT_NOT_COMPLETED();
    }
    
    // user is allowed to write to the script
    submissionScriptInfo.modify();

    // modify has been called on the submission record, after completion was confirmed and before
    // the processor runs.
    UAIntakeApplicationIdentifier intakeApplicationIdentifier = new UAIntakeApplicationIdentifier();

    OnlineApplicationProcessor onlineApplicationProcessor = onlineApplicationProcessorProvider.get();

    // The intake execution's root entity and schema feed the processor; validateIdDetails has
    // already ensured this is the same root entity the submission form uses.
    IEGScriptExecution scriptExecution =
      IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(applicationCreationDetails.application_form_id);

    SubmissionInformation inputForSubmission = new SubmissionInformation(scriptExecution.getRootEntityID(),
      scriptExecution.getSchemaName(), 0);

    // The current program user is passed as the user name for the new intake application.
    IntakeApplication intakeApplication = onlineApplicationProcessor.submitIntakeApplication(inputForSubmission, getUserName());

    // Don't mark the citizen script info as submitted unless the type is SUBMISSION
    if (OnlineScriptTypeEntry.SUBMISSION.getCode().equalsIgnoreCase(submissionScriptInfo.getScriptType().getCode())) {
      // The script type code is compared case-insensitively with the SUBMISSION code.
      submissionScriptInfo.submit();
    }

    // Get the intake script info and submit it too
    CitizenScriptInfo intakeCitizenScriptInfo =
      (CitizenScriptInfo)citizenScriptInfoDAO.get(applicationCreationDetails.application_form_id);
    // The intake record is submitted after the submission record, and only when the DAO returned
    // an object.
    if (intakeCitizenScriptInfo != null) {
      intakeCitizenScriptInfo.submit();
    }

    // The id is cast from the generic getID result; the reference is returned beside it for
    // display.
    intakeApplicationIdentifier.application_id = (Long)intakeApplication.getID();
    intakeApplicationIdentifier.applicationReference = intakeApplication.getReference();
    return intakeApplicationIdentifier;
  }

 /**
  * Ensures the intake form can move on to submission and returns the submission form id, reusing
  * an existing submission script on the same datastore or creating one. Partial or incomplete
  * intakes are allowed only if the application type permits it, and they are then marked completed
  * in the engine. User details in the datastore are refreshed on every call.
  */
 @Override

  public UASubmissionFormIdentifier startSubmissionForm(
    UAApplicationFormIdentifier intakeApplicationFormIdentifier)
    throws AppException, InformationalException {

  long applicationFormId = intakeApplicationFormIdentifier.application_form_id;

	  validateUnauthenticatedUser();
	  validateFormIdExists(applicationFormId);
	  boolean isPartialApplication = intakeApplicationFormIdentifier.isPartialApplication;

	  IEGScriptExecution scriptExecution =
	  IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(applicationFormId);
	  
	  // An intake that is merely incomplete is treated like an explicit partial application.
	  // Example: isPartialApplication false but the script unfinished still goes through the
	  // partial check and is then forced to completed.
	  if (isPartialApplication || !isScriptCompleted(applicationFormId)) {
	      
	      // ensure that the application allows partial submission
	      validateSubmissionOfPartiallyCompleteApplications(applicationFormId);
	      
	      // mark the application as complete
	      scriptExecution.setScriptCompleted(true);
	      // The completed flag is persisted through the factory, so later completion checks that
	      // read execution state see it.
	      IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(scriptExecution);
	    }

    UASubmissionFormIdentifier submissionFormIdentifier = new UASubmissionFormIdentifier();

    // When no script info details come back, nothing below runs and the response keeps its default
    // submission_form_id.
    CitizenScriptInfoDetails applicationCitizenScriptInfo = citizenScriptInfoHelper.getScriptInfoDetails(applicationFormId);

    if (null != applicationCitizenScriptInfo) {

      // Want to keep modification history, so save if not the first modification
      if (CitizenScriptStatusEntry.OPEN.equals(applicationCitizenScriptInfo.getStatus())) {

        CitizenScriptInfo scriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(applicationFormId);

        scriptInfo.save();
      }

      // open data store
      Datastore datastore =
        DatastoreHelper.openDatastore(applicationCitizenScriptInfo.getSchemaName());

      // This root entity id is shared by the intake form and the submission form created below.
      long datastoreID = applicationCitizenScriptInfo.getRootDatastoreEntityID();

      // Open IntakeApplicationType using schemaName
      IntakeApplicationType intakeApplicationType =
          DatastoreHelper.getIntakeApplicationType(
           datastoreID, datastore);

      // Check intake application has submission form configured.
      validateApplicationHasSubmissionScript(intakeApplicationType, applicationFormId);

      // refresh user details
      addUserDetailsToDatastore(datastoreID, datastore);

      // The submission execution uses the intake schema name, so both scripts work against the
      // same datastore schema.
      String scriptID = intakeApplicationType.getSubmissionScriptID();
      String schemaName = intakeApplicationType.getIntakeSchemaName();

      // The script identifier is built from the submission script id, which
      // validateApplicationHasSubmissionScript has already checked is set.
      IEGScriptIdentifier scriptIdentifier = iegScriptExecutionHelper.createScriptIdentifier(scriptID);

      // The ieg engine only attempts to load a script if one cannot be found in its local cache.
      // If property is set to load script from filesystem then we clear the cache to always pick up latest changes.
      boolean loadScriptFromFileSystem = Configuration.getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM);
      if(loadScriptFromFileSystem) {
    	  iegScriptExecutionHelper.loadScriptFromFileSystem(scriptIdentifier);
      }

      // check if submission script for the application exist.
      CitizenScriptInfo submissionScript = getAssociatedSubmissionScript(applicationCitizenScriptInfo.getCitizenScriptInfoID());

      // Reusing an existing submission script means repeated calls return the same id instead of
      // creating another execution.
      if(submissionScript != null) {
        submissionFormIdentifier.submission_form_id =  (Long)submissionScript.getID();
      } else {

        // Create an IEG script using the helper class
        IEGScriptExecution execution =
          iegScriptExecutionHelper.createScriptExecution(datastoreID, schemaName, scriptIdentifier);

        // Create citizen script info
        submissionScript =
          citizenScriptInfoHelper.createCitizenScriptInfo(
                                 execution.getExecutionID(),
                                 (Long)intakeApplicationType.getID(),
                                 OnlineScriptTypeEntry.SUBMISSION, datastoreID, schemaName, getUserName());

        // As with intake forms, the new execution id doubles as the submission form id.
        submissionFormIdentifier.submission_form_id = execution.getExecutionID();
      }

      // save runs for both a reused and a newly created submission script.
      submissionScript.save();
    }

    return submissionFormIdentifier;
  }

  /**
   * Loads the record for the given id, lists every script info that shares its datastore id, and
   * returns the first SUBMISSION entry in the DAO's list order, or null when there is none.
   */
  private CitizenScriptInfo getAssociatedSubmissionScript(long citizenScriptInfoID) {

    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(citizenScriptInfoID);

    List<CitizenScriptInfo> scripts = citizenScriptInfoDAO.searchByDatastore(citizenScriptInfo.getDatastoreID());

    Iterator<CitizenScriptInfo> iterator = scripts.iterator();

    while (iterator.hasNext()) {

      CitizenScriptInfo csi = iterator.next();

      if(csi.getScriptType().equals(OnlineScriptTypeEntry.SUBMISSION)) {
        return csi;
      }
    }

    return null;
  }

  /**
   * Same search as getAssociatedSubmissionScript but for the first INTAKE entry; with no match it
   * throws a 404 naming the submission id instead of returning null.
   */
  private CitizenScriptInfo getAssociatedApplicationScript(long submissionScriptID)
    throws AppException {

    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(submissionScriptID);

    List<CitizenScriptInfo> scripts = citizenScriptInfoDAO.searchByDatastore(citizenScriptInfo.getDatastoreID());

    Iterator<CitizenScriptInfo> iterator = scripts.iterator();

    while (iterator.hasNext()) {

      CitizenScriptInfo csi = iterator.next();

      if(csi.getScriptType().equals(OnlineScriptTypeEntry.INTAKE)) {
        return csi;
      }
    }
    throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_ASSOCIATED_APPLICATION_NOT_FOUND(submissionScriptID);
  }

  /**
   * Returns the submission id, the paired intake id and, when available, the application title.
   * Both the submission record and the intake record must belong to the current program user, or a
   * 403 is thrown. The title comes from getFormDetails and is left unset when the details or their
   * name are null.
   */
  @Override
  public UASubmissionFormDetails getSubmissionFormDetails(
    UASubmissionFormIdentifier submissionFormIdentifier)
    throws AppException, InformationalException {

    CitizenScriptInfo submission = (CitizenScriptInfo)citizenScriptInfoDAO.get(submissionFormIdentifier.submission_form_id);

    // Check user is related.
    validateUsernamesMatch(submission.getUserName(),TransactionInfo.getProgramUser() );

    UASubmissionFormDetails details = new UASubmissionFormDetails();

    details.submission_form_id = submissionFormIdentifier.submission_form_id;

    CitizenScriptInfo application = getAssociatedApplicationScript(submissionFormIdentifier.submission_form_id);

   // Check user is related.
    validateUsernamesMatch(application.getUserName(),TransactionInfo.getProgramUser());

    details.application_form_id = (Long)application.getID();

    UAApplicationFormIdentifier uaApplicationFormIdentifier = new UAApplicationFormIdentifier();

    uaApplicationFormIdentifier.application_form_id = (Long)application.getID();

    // A temporary identifier is built so the public getFormDetails method, with its existence
    // check, can be reused.
    UAIntakeApplicationType formDetails = getFormDetails(uaApplicationFormIdentifier);

    if(null != formDetails && null != formDetails.name) {
      details.application_title = formDetails.name;
    }

    return details;
  }

  /**
   * The script info's related id is the application type id set at creation, and the returned
   * details come from a newly created OnlineCategoryAPI for that type.
   */
  @Override
  public UAIntakeApplicationType getFormDetails(UAApplicationFormIdentifier key)
    throws AppException, InformationalException {

    validateFormIdExists(key.application_form_id);

    CitizenScriptInfoDetails scriptInfoDetails = citizenScriptInfoHelper.getScriptInfoDetails(key.application_form_id);

    long applicationTypeId = scriptInfoDetails.getApplicationRelatedId();

    // Get IntakeApplicationTypeDetails
    IntakeApplicationType intakeApplicationType = (IntakeApplicationType)intakeApplicationTypeDAO.get(applicationTypeId);

    // get details from OnlineCategoryAPI
    OnlineCategoryAPI onlineCategoryAPI = new OnlineCategoryAPI();

    UAIntakeApplicationType details = onlineCategoryAPI.getIntakeApplicationTypeDetails(intakeApplicationType);

    return details;
  }

  /**
   * Uses String.equals, so user names must match exactly, including case; any difference is a 403.
   */
  private void validateUsernamesMatch(String scriptUsername, String currentUser)
    throws AppException {

    if (!scriptUsername.equals(currentUser)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
    }
  }

  /**
   * Removes one loop record by sending the engine a "delete" move, with page_id as the action link
   * and record_id as the loop index. No page is read back afterwards.
   */
  @Override

  public void deleteApplicationFormRecord(
    UAApplicationFormRecordKey uaApplicationFormRecordKey)
    throws AppException, InformationalException {

    validateFormIdExists(uaApplicationFormRecordKey.application_form_id);

    citizenScriptInfoHelper.getScriptInfoDetails(uaApplicationFormRecordKey.application_form_id);

    IEGMoveRequest moveRequest = new IEGMoveRequest();

    moveRequest.executionId = uaApplicationFormRecordKey.application_form_id;
    moveRequest.actionLinkId = uaApplicationFormRecordKey.page_id;
    moveRequest.loopIndex = uaApplicationFormRecordKey.record_id;
    moveRequest.action = "delete";

    moveIEGEnginePointer(moveRequest);
  }

  /**
   * Moves a form started before login to the logged-in user. It returns at once if the caller
   * already owns it, and throws a 403 if the current owner is a citizen workspace user. For
   * screening forms it cancels the caller's other in-progress screening form for the same related
   * id. It then changes owner, saves unless the form is COMPLETED, and reassigns and saves every
   * SUBMISSION script on the same datastore.
   */
  @Override public void changeOwnershipOfApplicationForm(UAApplicationFormIdentifier
    formIdentifier) throws AppException, InformationalException {

    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(formIdentifier.application_form_id);

    // An early return for the existing owner means repeated calls by the owner change nothing.
    if (TransactionInfo.getProgramUser().equals(citizenScriptInfo.getUserName())) {
      return;
    }

    // Only forms started before login may be taken over by the logged in user
    if (securityHelper.isCitizenWorkspaceUser(citizenScriptInfo.getUserName())) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
    }

    //cancel any screening scripts for the current screening script we are changing owner for
    if (citizenScriptInfo.getScriptType().equals(OnlineScriptTypeEntry.SCREENING)) {
      CitizenScriptInfo existingCitizenScriptInfo =
        citizenScriptInfoDAO.readInProgressForCurrentUserByScriptTypeAndRelatedID(
        OnlineScriptTypeEntry.SCREENING, citizenScriptInfo.getApplicationRelatedId());

      if (existingCitizenScriptInfo != null) {
        existingCitizenScriptInfo.cancel();
      }
    }

    // Ownership changes before save, so the saved record already carries the new owner.
    citizenScriptInfo.changeOwnerPostLogin(TransactionInfo.getProgramUser());

    // A completed form still gets its new owner but is not saved.
    if (!((CitizenScriptStatusEntry) citizenScriptInfo.getLifecycleState())
        .equals(CitizenScriptStatusEntry.COMPLETED)) {

      citizenScriptInfo.save();
    }

    // Unlike getAssociatedSubmissionScript, this loop handles every SUBMISSION script on the
    // datastore, not just the first.
    List<CitizenScriptInfo> scripts = citizenScriptInfoDAO.searchByDatastore(citizenScriptInfo.getDatastoreID());

    Iterator<CitizenScriptInfo> iterator = scripts.iterator();

    // Change owner on submission script
    while (iterator.hasNext()) {

      CitizenScriptInfo csi = iterator.next();

      if (csi.getScriptType().equals(OnlineScriptTypeEntry.SUBMISSION)) {
        csi.changeOwnerPostLogin(TransactionInfo.getProgramUser());

        csi.save();
      }
    }
  }

// Private helper methods

  private void addUserDetailsToDatastore(long datastoreID, Datastore datastore)
    throws AppException, InformationalException {
    // store user details in datastore
    DatastoreHelper.addUserDetails(datastoreID, datastore);

  }

  /**
   * The owner name recorded on new script info and passed to application processing is the
   * transaction's program user.
   */
  private String getUserName() throws AppException, InformationalException {

    return TransactionInfo.getProgramUser();
  }

  /**
   * Joins program ids with commas and drops the trailing comma. Example: programs 5 and 7 build
   * "5,7,", which is cut to "5,7". An empty program list yields an empty string, which
   * startApplicationForm treats as no programs.
   */
  private String getProgramIdsAsString(UAOnlineApplicationType applicationType) {
    StringBuilder sb = new StringBuilder();
    for (UAOnlineApplicationProgram program : applicationType.programs) {
      sb.append(program.programId);
      sb.append(',');
    }

    if (!StringHelper.isEmpty(sb.toString())) {
      return sb.toString().substring(0, sb.length() - 1);
    }

    return sb.toString();
  }

  /**
   * Checks the id exists, then asks the engine for the current page using the script info id as
   * the execution id along with its schema name.
   */
  private IEGPage getPageDetails(Long formId)
  throws AppException, InformationalException {

    validateFormIdExists(formId);

    CitizenScriptInfoDetails scriptInfoDetails = citizenScriptInfoHelper.getScriptInfoDetails(formId);

    IEGPageKey pageKey = new IEGPageKey();

    pageKey.executionId = scriptInfoDetails.getCitizenScriptInfoID();
    pageKey.schemaName = scriptInfoDetails.getSchemaName();

    return iegEngineAPI.getCurrentPage(pageKey);
  }

  /**
   * Enforces the authentication rule and builds an engine submit request from the script info. The
   * execution id, schema and intake script id of the related application type are put on a move
   * request and copied across with assign. Each answer is copied into an IEGAnswer with assign, in
   * request order. Action and sync token are set after the struct copy, so whatever assign copies
   * cannot replace them.
   */
  private IEGSubmitAnswerResponse submitPageAnswers(Long formId,
    List<UAFormAnswerValue> answers,  String action) throws AppException, InformationalException {
  	
    validateUnauthenticatedUser();
    // get script details from the citizen script info
    CitizenScriptInfoDetails scriptInfoDetails = citizenScriptInfoHelper.getScriptInfoDetails(formId);

    IEGMoveRequest pageAnswers = new IEGMoveRequest();

    IEGSubmitAnswerRequest submitRequest = new IEGSubmitAnswerRequest();

    pageAnswers.executionId = scriptInfoDetails.getCitizenScriptInfoID();
    pageAnswers.schemaName = scriptInfoDetails.getSchemaName();

    Long intakeApplicationId = scriptInfoDetails.getApplicationRelatedId();

    // The related id is read as an application type id, and that type's intake script id is the
    // one sent.
    pageAnswers.script_id = ((IntakeApplicationType)intakeApplicationTypeDAO.get(intakeApplicationId)).getIntakeScriptID();

    for(UAFormAnswerValue answerObj : answers) {

      IEGAnswer answer = new IEGAnswer();

      answer.assign(answerObj);
      submitRequest.answers.addRef(answer);
    }

   submitRequest.assign((Struct)pageAnswers);
   submitRequest.action = action;

   // get the engine sync token
   submitRequest.syncToken = retrieveSyncToken(pageAnswers.executionId);

   // The engine's response, including any informational messages, goes back unchanged to the
   // caller, which maps the messages.
   return iegEngineAPI.submitAnswers(submitRequest);

  }

  /**
   * Reads the execution and returns its engine sync token as a decimal string; for example a token
   * of 42 becomes "42".
   */
  private String retrieveSyncToken(long executionId) throws AppException, InformationalException {

    IEGScriptExecution execution = IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(executionId);

    return Long.toString(execution.getEngineSyncToken());

  }

  /**
   * Reading the PDF form's name forces the linked record to load, so a reference to a missing
   * record throws RecordNotFoundException and is reported as no PDF form. Both a null result and a
   * missing record give false.
   */
  private boolean hasPDFForm(IntakeApplicationType intakeApplicationType) {

    PDFForm pdfForm = null;

    try {
      pdfForm = intakeApplicationType.getPDFForm();
      if (pdfForm != null) {
        pdfForm.name().getValue();
      }
    } catch (norvora.util.exception.RecordNotFoundException e) {
      pdfForm = null;
    }

    return pdfForm != null;
  }

  /**
   * The explicit null check runs before StringHelper.isEmpty, so both null and empty ids give
   * false.
   */
  private boolean hasSubmissionScript(IntakeApplicationType intakeApplicationType) {

    String scriptId = intakeApplicationType.getSubmissionScriptID();

    return (scriptId != null && !StringHelper.isEmpty(scriptId));
  }

  /**
   * Builds a move from script info details: the execution id comes from the details, while schema
   * and script id come from the related application type's intake settings. A non-empty page wins
   * over the action. Example: page "" with action "add" sends "add"; page "next" sends "next".
   */
  private IEGMoveResponse moveIEGEnginePointer(CitizenScriptInfoDetails scriptInfoDetails, String page,
    Long pageId, String action,  int index,  String sectionId) throws AppException, InformationalException {

    IntakeApplicationType applicationTypeDetails = (IntakeApplicationType)intakeApplicationTypeDAO.get(scriptInfoDetails.getApplicationRelatedId());

    IEGMoveRequest moveRequest = new IEGMoveRequest();

    moveRequest.executionId = scriptInfoDetails.getExecutionId();
    moveRequest.schemaName = applicationTypeDetails.getIntakeSchemaName();
    moveRequest.script_id = applicationTypeDetails.getIntakeScriptID();
    moveRequest.loopIndex = index;
    moveRequest.actionLinkId = pageId;
    moveRequest.pageId = sectionId;
    
    if(!page.isEmpty()) {
      moveRequest.action = page;
    } else {
      moveRequest.action = action;
    }

   return moveIEGEnginePointer(moveRequest);
  }

  /**
   * Every move goes through here, so the request always carries the sync token the execution holds
   * at this moment.
   */
  private IEGMoveResponse moveIEGEnginePointer(IEGMoveRequest moveRequest)
    throws AppException, InformationalException{

   // get the engine sync token
   moveRequest.syncToken = retrieveSyncToken(moveRequest.executionId);

   // The response's scriptCompleted flag is what the page listing methods report as
   // isFormCompleted.
   return iegEngineAPI.move(moveRequest);
  }

  /**
   * Reading a property forces each record to load, so a missing application type or program
   * surfaces as RecordNotFoundException and becomes a 404 with that id. Programs are checked in
   * request order, and the first missing one stops the check.
   */
  private void validateApplicationTypeDetailsExist(UAOnlineApplicationType applicationDetails) throws AppException {

    try {
      ((IntakeApplicationType)intakeApplicationTypeDAO.get(applicationDetails.application_type_id)).getIntakeSchemaName();
    }catch(RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_APPLICATION_TYPE_NOT_FOUND(applicationDetails.application_type_id);
    }

    // check program types exist
    for (UAOnlineApplicationProgram programType : applicationDetails.programs) {

      try {
      ((ProgramType)programTypeDAO.get(programType.programId)).getLifecycleState();
      }catch(RecordNotFoundException rnfe) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_PROGRAM_TYPE_NOT_FOUND(programType.programId);
      }
    }
  }

  /**
   * Each requested program must appear among the application type's active program types, matched
   * by id; the first one not found gives a 400 naming the program and the type. The check is a
   * nested scan over both lists.
   */
  private void validateProgramBelongsToApplicationType(UAOnlineApplicationType applicationDetails) throws AppException {

    List<ProgramType> associatedProgramList =
      ((IntakeApplicationType)intakeApplicationTypeDAO.get(applicationDetails.application_type_id)).listActiveProgramTypes();

    for(UAOnlineApplicationProgram program :  applicationDetails.programs) {

      boolean isAssociatedWithApplicationType = false;

      for(ProgramType associatedProgram :  associatedProgramList) {
        if(program.programId ==  (Long)associatedProgram.getID()) {
          isAssociatedWithApplicationType = true;
          break;
        }
      }
      if(!isAssociatedWithApplicationType) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PROGRAM_NOT_ALLOWED(program.programId, applicationDetails.application_type_id);
      }
    }
  }

  /**
   * Looks at the current user's in-progress INTAKE forms and rejects the request when one has the
   * requested type as its related id. Example: an in-progress form for type 12 blocks a new
   * request for 12, while a request for 13 passes.
   */
  private void validateNoInProgressApplications(UAOnlineApplicationType applicationDetails) throws AppException {

    // Check if there is an in-progress application for the given application type and throw an error if so.
    List<CitizenScriptInfo> inProgressApplications = citizenScriptInfoDAO.searchInProgressForCurrentUserByScriptType(OnlineScriptTypeEntry.INTAKE);

    for(CitizenScriptInfo inProgressApplication : inProgressApplications) {

      if(inProgressApplication.getApplicationRelatedId() == applicationDetails.application_type_id ) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_APPLICATION_ALREADY_IN_PROGRESS(applicationDetails.application_type_id);
      }
    }
  }

  /**
   * Runs the existence and membership checks, then builds the program types in request order and
   * asks intakeApplicationHelper which of them are allowed given the user's pending intake
   * programs. Any requested program missing from the allowed list gives a 400 naming the type and
   * the program.
   */
  private void validateApplicationTypeDetails(UAOnlineApplicationType applicationDetails) throws AppException {

    List <ProgramType> programTypeList = new ArrayList<ProgramType>();

    // check application type exists and get schema name
    validateApplicationTypeDetailsExist(applicationDetails);

    // Check programs belong to the application type
    validateProgramBelongsToApplicationType(applicationDetails);

    IntakeApplicationType intakeApplicationType = (IntakeApplicationType)intakeApplicationTypeDAO.get(applicationDetails.application_type_id);

    for(UAOnlineApplicationProgram program :  applicationDetails.programs) {
      ProgramType programType = (ProgramType)programTypeDAO.get(program.programId);
      programTypeList.add(programType);
    }

    // Use intakeApplicationHelper class to check pending records for the programs.
    List<IntakeProgramApplication> userPendingProgramApplications =
      intakeApplicationHelper.getUserPendingIntakeApplicationPrograms(intakeApplicationType, TransactionInfo.getProgramUser());

    // The allowed list is derived from the user's pending program applications for this type,
    // looked up for the current program user.
    List<ProgramType> allowedProgramTypes =
      intakeApplicationHelper.checkPendingApplications(userPendingProgramApplications, programTypeList).getAllowedProgramTypes();


    for (UAOnlineApplicationProgram program : applicationDetails.programs) {
      boolean programIsAllowed = false;

      for (ProgramType allowedProgram : allowedProgramTypes) {
        if (program.programId == (Long) allowedProgram.getID()) {
          programIsAllowed = true;
          break;
        }
      }
      if (!programIsAllowed) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PROGRAM_ALREADY_PENDING(applicationDetails.application_type_id, program.programId);
      }
    }
  }

  /**
   * Both ids must exist (404), and their script infos must name the same root datastore entity, or
   * a 400 is thrown; this is what pairs an intake form with its submission form.
   */
  private void validateIdDetails(UAApplicationCreationDetails applicationCreationDetails) throws AppException {

    // check submission script exists using submission_form_id.
    validateFormIdExists(applicationCreationDetails.application_form_id);
    validateFormIdExists(applicationCreationDetails.submission_form_id);

    CitizenScriptInfoDetails intakeApplicationDetails = citizenScriptInfoHelper.getScriptInfoDetails(applicationCreationDetails.application_form_id);

    CitizenScriptInfoDetails submissionFormDetails = citizenScriptInfoHelper.getScriptInfoDetails(applicationCreationDetails.submission_form_id);

    // check intake and submission form ids have the same datastoreid.
    if(intakeApplicationDetails.getRootDatastoreEntityID() != submissionFormDetails.getRootDatastoreEntityID() ) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_FORM_IDS_NOT_VALID();
    }
  }

  /**
   * Converts RecordNotFoundException from the lookup into a 404 naming the form id; the returned
   * details are not kept.
   */
  private void validateFormIdExists(Long formId) throws AppException {

    try {
      citizenScriptInfoHelper.getScriptInfoDetails(formId);
    } catch(RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_FORM_ID_NOT_FOUND(formId);
    }
  }

  /**
   * Same conversion as validateFormIdExists, but the details are returned to the caller.
   */
  private CitizenScriptInfoDetails getScriptInfoDetails(Long formId) throws AppException {

    try {
      return  citizenScriptInfoHelper.getScriptInfoDetails(formId);
		} catch (RecordNotFoundException rnfe) {
			throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_FORM_ID_NOT_FOUND(formId);
		}
  }

  /**
   * Throws a 400 naming the form id when the type's submission script id is null or empty.
   */
  private void validateApplicationHasSubmissionScript(IntakeApplicationType intakeApplicationType, Long formId) throws AppException{

    if(!hasSubmissionScript(intakeApplicationType)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_NO_SUBMISSION_SCIPT(formId);
    }
  }

  /**
   * Checks the page request's parameter combinations before any move. Examples: page "next" with
   * page_id 4 is a 400; page_id 4 with no action is a 400; action "edit" with a parent_id, or
   * action "add" with a record_id, is also a 400. A request with only page set, or only page_id
   * and action, passes.
   */
  private void validateQueryParamsForGetPageDetails(UAApplicationFormPageRequest pageRequestDetail) throws AppException{

    // If page param is present then record_id,parent_id, page_id and action params should be empty.
    if (!pageRequestDetail.page.isEmpty() && (pageRequestDetail.page_id != 0 || !pageRequestDetail.record_id.isEmpty() || !pageRequestDetail.parent_id.isEmpty() || !pageRequestDetail.action.isEmpty() )){
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_QUERY_PARAMS_NOT_VALID();
    }
    // If page_id param is present then action param is mandatory.
    if(pageRequestDetail.page_id != 0 && pageRequestDetail.action.isEmpty()){
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_NO_ACTION_PARAM_VALUE();
    }

    // If action is edit then parent_id param should be empty.
    if("edit".equalsIgnoreCase(pageRequestDetail.action) && !pageRequestDetail.parent_id.isEmpty()){
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_EDIT_PARAMS_NOT_VALID();
    }

    // if action is add then record_id param should be empty.
    if("add".equalsIgnoreCase(pageRequestDetail.action) && !pageRequestDetail.record_id.isEmpty() ){
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ADD_PARAMS_NOT_VALID();
    }
  }

  /**
   * Partial submission is refused, with a 400, when the application type's submit-on-completion
   * indicator is true.
   */
  private void validateSubmissionOfPartiallyCompleteApplications(Long formId) throws AppException, InformationalException {

    // Check configuration setting for application type to see if it allows submission of incomplete intake applications.
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(formId);

    IntakeApplicationType intakeApplicationType = (IntakeApplicationType)intakeApplicationTypeDAO.get(citizenScriptInfo.getApplicationRelatedId());

    if(intakeApplicationType.getSubmitOnCompletionInd()) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PARTIALLY_COMPLETED_APPLICATION_SUBMISSION_NOT_ALLOWED(formId);
    }
  }

  /**
   * Blocks only when the caller is not a citizen workspace user and the authenticated-intake
   * property is true; the property defaults to false, so when it is unset every caller passes.
   */
  private void validateUnauthenticatedUser() throws AppException, InformationalException {
	    // Check if unauthenticated users can make submissions
	    if (!securityHelper.isCitizenWorkspaceUser(TransactionInfo.getProgramUser())
	        && Configuration.getBooleanProperty(EnvVars.ENV_CW_AUTHENTICATED_INTAKE_REQUIRED, false)) {
	      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN_APPLICATION_SUBMISSION();
	    }
  }

  /**
   * Rejects access to a form whose engine execution state says it is completed, with a 400.
   */
  private void validateAgainstReadOrModifyCompletedScript(Long formId) throws AppException, InformationalException {

  		if (isScriptCompleted(formId)) {
   
  			throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
  		}
  	}
  
  /**
   * Reads the completion flag straight from the stored IEG execution state keyed by the form id.
   * This is the same flag startSubmissionForm sets when it saves the execution object.
   */
  private boolean isScriptCompleted(Long formId) throws AppException, InformationalException {
    IEGExecutionStateKey iegExecutionStateKey = new IEGExecutionStateKey();
    iegExecutionStateKey.executionID = formId;
    IEGExecutionStateDtls iegExecutionStateDtls = IEGExecutionStateFactory.newInstance().read(iegExecutionStateKey);
    return iegExecutionStateDtls.scriptCompleted;  
  }
  }
