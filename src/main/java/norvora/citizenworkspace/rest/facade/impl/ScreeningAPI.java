package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.facade.impl.ScreeningResultsOrderingStrategy;
import norvora.citizenworkspace.impl.CWScreeningEvents;
import norvora.citizenworkspace.message.SCREENINGTYPE;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.rest.facade.struct.UAForm;
import norvora.citizenworkspace.rest.facade.struct.UAFormResult;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineApplicationProgram;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineProgram;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineProgramResult;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningFormId;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningFormList;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningFormStatusKey;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningResults;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningResultsForm;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningType;
import norvora.citizenworkspace.rest.facade.struct.UAOnlineScreeningTypeSelection;
import norvora.citizenworkspace.rest.message.PREPOPULATIONDEBUGMESSAGES;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.rules.impl.Program;
import norvora.citizenworkspace.rules.impl.Screening;
import norvora.citizenworkspace.screening.impl.ScreeningResultsForDisplay;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.util.impl.CitizenAccountHelper;
import norvora.core.impl.EnvVars;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.impl.DataStoreRuleObjectCreator;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.inmemory.InMemoryDataStorage;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.common.util.LocaleUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * REST facade for online screening forms. Each operation that takes a form id first checks that
 * the stored script record belongs to the current program user.
 */
public class ScreeningAPI
  extends norvora.citizenworkspace.rest.facade.base.ScreeningAPI {

  @Inject
  protected CitizenAccountHelper citizenAccountHelper;

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  @Inject
  private IEGScriptExecutionHelper iegScriptExecutionHelper;

  @Inject
  private CitizenScriptInfoHelper citizenScriptInfoHelper;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private EventDispatcherFactory<CWScreeningEvents> screeningEventsDispatcher;

  @Inject
  private ScreeningResultsOrderingStrategy screeningResultsOrderingStrategy;

  /**
   * Injected bean responsible for reading stored rule sets.
   */
  @Inject
  private RuleSetManager ruleSetManager;

  private PrepopDebug prepopDebug;

  public ScreeningAPI() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Method to start a Screening form
   */
  @Override
  public UAOnlineScreeningForm startScreeningForm(
    UAOnlineScreeningType uaScreeningType) throws AppException,
      InformationalException {

    return startIEGForm(uaScreeningType, OnlineScriptTypeEntry.SCREENING);
  }

  /**
   * Method to start a Filter Screening form
   */
  @Override
  public UAOnlineScreeningForm startFilterScreening(
    UAOnlineScreeningType uaScreeningType) throws AppException,
      InformationalException {

    return startIEGForm(uaScreeningType, OnlineScriptTypeEntry.FILTER_SCREENING);
  }

  @Override
  public UAFormResult exitScreeningForm(UAForm form) throws AppException,
      InformationalException {

    // Completes the form and fires exitScreeningScript with the root entity and its screening
    // type. Ownership is checked before complete() changes the status.
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
      .get(form.executionId);

    // Check that the logged in user is the owner of the script record
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
      TransactionInfo.getProgramUser());

    // Update citizen screening record status to completed
    citizenScriptInfo.complete();

    // Get datastore schema and ID from script info and fire events
    long datastoreID = citizenScriptInfo.getDatastoreID();
    String schemaName = citizenScriptInfo.getDatastoreSchema();
    Entity rootEntity = DatastoreHelper.openDatastore(schemaName).readEntity(
      datastoreID);

    ScreeningType screening = DatastoreHelper.getScreeningType(rootEntity,
      DatastoreHelper.openDatastore(schemaName));

    // The event fires after complete(), so listeners see the record already completed.
    screeningEventsDispatcher.get(CWScreeningEvents.class).exitScreeningScript(
      screening, rootEntity, TransactionInfo.getSystemDateTime());

    UAFormResult result = new UAFormResult();
    result.executionId = form.executionId;

    return result;

  }

  @Override
  public UAOnlineScreeningResults getScreeningResults(
    UAOnlineScreeningResultsForm screeningForm) throws AppException,
      InformationalException {

    // Check Script id exists and was performed by the logged in citizen
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
      .get(screeningForm.formId);

    // A mismatch here maps to a 401, unlike the 403 that validateUsernamesMatch raises in the
    // other operations.
    if (!citizenScriptInfo.getUserName().equals(
      TransactionInfo.getProgramUser())) {

      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_401_SCREENING_FORM_ID_NOT_AUTHORISED();
    }

    // The program map from screening lets most program types be resolved without a database read
    // below.
    ScreeningResultsForDisplay screeningResultsForDisplay = performScreening(
      screeningForm.formId, screeningForm.isFilterScreening);

    UAOnlineScreeningResults results = new UAOnlineScreeningResults();

    List<Program> programs = screeningResultsForDisplay.getScreenedPrograms();
    Map<String, ProgramType> programMap = screeningResultsForDisplay
      .getProgramMap();

    for (Program program : programs) {
      UAOnlineProgramResult result = new UAOnlineProgramResult();

      // Program types not held in the map are read by reference from the database. A reference
      // with no active program type ends the whole request with a 404.
      ProgramType programType = programMap.get(program
        .programTypeReference());

      if (programType == null) {
        // Possibly calculated via screening, so not been provided
        // by the user. So read the program type from the database
        programType = programTypeDAO
          .readActiveByReference(program.programTypeReference());
      }

      if (programType == null) {
        Trace.kTopLevelLogger.error("Program with reference '"
          + program.programTypeReference() + "' not found.");

        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_PROGRAM_TYPE_NOT_FOUND(program.programTypeReference());

      }

      result.programId = (long) programType.getID();
      result.isEligible = program.eligible();
      // The explanation is rendered in the locale of the current transaction.
      result.explanation = program.explanation()
        .toLocale(
          LocaleUtils.parseLocale(TransactionInfo.getProgramLocale()));
      results.data.add(result);

    }

    return results;
  }

  /**
   * Shared start path for screening and filter screening. It validates the programs, resolves the
   * screening type and cancels any in-progress form. It then builds the datastore, creates the IEG
   * execution and records the citizen script info.
   */
  private UAOnlineScreeningForm startIEGForm(
    UAOnlineScreeningType uaScreeningType, OnlineScriptTypeEntry scriptType)
      throws AppException, InformationalException {

    UAOnlineScreeningForm screeningForm = new UAOnlineScreeningForm();

    // Ensure that the provided programs exist
    validateProgramsExist(uaScreeningType);

    ScreeningType screeningType = null;
    String scriptID = null;
    String schemaName = null;

    // Ensure that the screening type exists
    try {
      screeningType = (ScreeningType) screeningTypeDAO
        .get(uaScreeningType.screeningTypeId);

      // SCREENING selects the main script and schema. Every other script type selects the filter
      // script and schema.
      if (scriptType.equals(OnlineScriptTypeEntry.SCREENING)) {
        scriptID = screeningType.getScreeningScriptID();
        schemaName = screeningType.getScreeningSchemaName();
      } else {
        scriptID = screeningType.getFilterScreeningScriptID();
        schemaName = screeningType.getFilterScreeningSchemaName();
      }

    } catch (RecordNotFoundException rnfe) {
      // Only a missing screening type is reported as a 404. The script and schema are read in the
      // same try, so they are resolved only for an existing type.
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_ERROR_SCREENING_TYPE_NOT_FOUND(uaScreeningType.screeningTypeId);
    }

    // Setup the IEG script info
    IEGScriptIdentifier scriptIdentifier = iegScriptExecutionHelper
      .createScriptIdentifier(scriptID);

    // Any in-progress record for this user, script type and screening type is cancelled before the
    // new one is created. This leaves at most one in progress per pair.
    CitizenScriptInfo existingCitizenScriptInfo = citizenScriptInfoDAO
      .readInProgressForCurrentUserByScriptTypeAndRelatedID(scriptType,
        (long) screeningType.getID());

    if (existingCitizenScriptInfo != null) {
      // Found an in-progress record, so cancel it
      existingCitizenScriptInfo.cancel();
    }

    // The script is loaded into the cache from the file system only when this environment property
    // is true. Otherwise the execution relies on a script already available to IEG.
    if (Configuration
      .getBooleanProperty(EnvVars.ENV_IEG_LOAD_SCRIPT_FROM_FILESSYSTEM)) {
      // Ensure that the script is loaded into the cache
      iegScriptExecutionHelper.loadScriptFromFileSystem(scriptIdentifier);
    }

    Datastore datastore = DatastoreHelper.openDatastore(schemaName);

    // prepopDebug is an instance field and is replaced on every start call.
    prepopDebug = new PrepopDebug();
    prepopDebug.print(PREPOPULATIONDEBUGMESSAGES.START_SCREENING);

    long datastoreID;

    // Check if user is linked to Norvora Citizen Case - if it is prepopulate the
    // datastore with the citizen data, otherwise (and in case of error) just
    // add a root entity
    if (citizenAccountHelper.userAccountIsLinkedToNorvora()) {

      prepopDebug
        .print(PREPOPULATIONDEBUGMESSAGES.SCREENING_USER_IS_LINKED_PATH);
      prepopDebug
        .printPropertyInfo(EnvVars.ENV_CITIZEN_ACCOUNT_PRE_POPULATE_SCREENING);
      prepopDebug.printViewProcessorInfo(PagePlayerState.CwsProcess.SCREENING);

      Entity root = citizenAccountHelper
        .getDataFromDataHub(PagePlayerState.CwsProcess.SCREENING);

      // If no data was returned from the data hub, proceed to create a
      // standard datastore and populate with the minimal required user
      // information
      if (root != null) {

        // With prepopulated data, the data hub root's own datastore and ID replace the ones opened
        // above. User details, screening type and programs are then written there. The schema name
        // passed to the script execution is still the screening type's schema.
        datastore = root.getDatastore();
        datastoreID = root.getUniqueID();

        prepopDebug.print(
          PREPOPULATIONDEBUGMESSAGES.FINISHED_PREPOPULATING_DATASTORE_RESULT,
          datastoreID);

      } else {

        prepopDebug
          .print(PREPOPULATIONDEBUGMESSAGES.NO_DATA_FROM_DATAHUB_RESULT);

        // Add the "root" entity to the datastore which will be back ref'd to
        // by all other entities in the datastore
        datastoreID = DatastoreHelper
          .createRootEntity(datastore);
      }

    } else {

      prepopDebug
        .print(PREPOPULATIONDEBUGMESSAGES.NO_CONDITIONS_MET_SCREENING_RESULT);

      // Add the "root" entity to the datastore which will be back ref'd to
      // by all other entities in the datastore
      datastoreID = DatastoreHelper
        .createRootEntity(datastore);
    }

    // Add the user details to the root entity
    DatastoreHelper.addUserDetails(datastoreID, datastore);

    // Example: programs 101 and 205 give "101,205". No programs give "", and then no programs are
    // stored on the root.
    String programIds = getProgramIdsAsString(uaScreeningType);

    // Link the screeningType to the root in IEG
    DatastoreHelper.addScreeningType(screeningType, datastoreID,
      datastore);

    // Retain the selected programs that the user ticked on the page
    if (!StringHelper.isEmpty(programIds)) {
      DatastoreHelper.addScreeningPrograms(programIds, datastoreID,
        datastore);
    }

    // Create the script execution object in IEG
    IEGScriptExecution execution = iegScriptExecutionHelper
      .createScriptExecution(datastoreID, schemaName, scriptIdentifier);

    // Create the citizen script info record for this execution
    citizenScriptInfoHelper
      .createCitizenScriptInfo(execution.getExecutionID(),
        (long) screeningType.getID(), scriptType, datastoreID, schemaName,
        TransactionInfo.getProgramUser());

    // The IEG execution ID is handed back as the form id. getScreeningResults later passes it to
    // performScreening as the script execution ID.
    screeningForm.formId = execution.getExecutionID();

    return screeningForm;
  }

  /**
   * Checks every requested program ID before anything is written, so an unknown ID fails with a
   * 404 and no script record is created. An empty program list passes.
   */
  private void validateProgramsExist(UAOnlineScreeningType uaScreeningType)
    throws AppException {

    for (UAOnlineApplicationProgram program : uaScreeningType.programs) {

      try {

        // getLifecycleState reads the record inside the try. A missing program type therefore
        // raises RecordNotFoundException here and becomes a 404, whether get or the read raises
        // it.
        programTypeDAO.get(program.programId).getLifecycleState();
      } catch (RecordNotFoundException rnfe) {

        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_ERROR_PROGRAM_TYPE_NOT_FOUND(program.programId);
      }

    }
  }

  private String getProgramIdsAsString(UAOnlineScreeningType uaScreeningType) {

    // String of <programID>,<programID>...
    StringBuilder sb = new StringBuilder();

    for (UAOnlineApplicationProgram program : uaScreeningType.programs) {

      sb.append(program.programId);
      sb.append(',');
    }

    // Removes the trailing comma; skipped when the builder is empty so lastIndexOf is never -1
    // here.
    if (sb.length() > 0) {
      sb.deleteCharAt(sb.lastIndexOf(","));
    }

    return sb.toString();
  }

  /**
   * Runs either eligibility or filter rules against the datastore behind a script execution. It
   * fires screeningResultsAvailable and returns the ordered results with the program map.
   */
  private ScreeningResultsForDisplay performScreening(long scriptExecutionId,
    boolean isFilteredScreening) throws AppException,
      InformationalException {

    // Get executed script object
    IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance()
      .getScriptExecutionObject(scriptExecutionId);
    Datastore datastore = DatastoreHelper.openDatastore(
      scriptExecution.getSchemaName());
    Entity rootDatastoreEntity = datastore.readEntity(
      scriptExecution.getRootEntityID());

    ScreeningType screeningType = DatastoreHelper
      .getScreeningType(rootDatastoreEntity, datastore);

    RuleSetStorage ruleSet;
    String rulesClassName;
    if (!isFilteredScreening) {
      ruleSet = screeningType.getEligibilityRuleSet();
      rulesClassName = screeningType.getEligibilityRuleSetClassName();

    } else {
      ruleSet = screeningType.getFilterRuleSet();
      rulesClassName = screeningType.getFilterRuleSetClassName();
    }

    // A screening type without the needed rule set fails with an error specific to the screening
    // kind, before any rules run.
    if (ruleSet == null) {
      if (!isFilteredScreening) {
        throw new AppException(
          SCREENINGTYPE.ERR_NO_ELIGIBILITY_RULE_SET_SPECIFIED);
      } else {
        throw new AppException(
          SCREENINGTYPE.ERR_NO_FILTER_RULE_SET_SPECIFIED);
      }

    }

    // Determine the programs to screen for. If not filtered screening then
    // only the programs stored with the screening are screened for. If
    // filtered screening is being performed then all active program types of
    // the screening type are used, ignoring any programs added by the user.
    List<ProgramType> programs;
    if (!isFilteredScreening) {

      programs = DatastoreHelper.listScreeningPrograms(scriptExecution
        .getRootEntityID(), datastore);
    } else {
      programs = screeningType.listActiveProgramTypes();
    }

    // Order Prog Types
    programs = screeningResultsOrderingStrategy
      .orderProgramTypeList(programs);

    // programsToScreenFor follows the HashMap key order, not the list order from the ordering
    // strategy. That is why the screened results are ordered again afterwards. Program types
    // sharing a reference keep only the last one.
    Map<String, ProgramType> programMap = createProgramMap(programs);

    List<String> programsToScreenFor = new ArrayList<String>();
    programsToScreenFor.addAll(programMap.keySet());

    List<Program> screenedPrograms = performScreening(programsToScreenFor,
      ruleSet, rulesClassName, rootDatastoreEntity);

    // Order results
    screenedPrograms = screeningResultsOrderingStrategy
      .orderProgramList(screenedPrograms);

    // Notify listener that screening results are available
    screeningEventsDispatcher.get(CWScreeningEvents.class)
      .screeningResultsAvailable(screeningType, screenedPrograms,
        rootDatastoreEntity, TransactionInfo.getSystemDateTime());

    ScreeningResultsForDisplay returnObj = new ScreeningResultsForDisplay(
      programMap, screeningType, screenedPrograms);

    return returnObj;

  }

  private Map<String, ProgramType> createProgramMap(
    List<ProgramType> programs) {

    Map<String, ProgramType> map = new HashMap<String, ProgramType>(
      programs.size());

    for (ProgramType program : programs) {

      map.put(program.getProgramTypeReference(), program);

    }

    return map;
  }

  /**
   * Runs the screening rules for the given programs and returns the screened
   * programs.
   */
  private List<Program> performScreening(List<String> programsToScreenFor,
    RuleSetStorage ruleSetStorage, String rulesClassName,
    Entity rootDatastoreEntity)
    throws AppException {

    Screening screening = getRulesEngineInstance(programsToScreenFor,
      ruleSetStorage, rulesClassName, rootDatastoreEntity);

    List<Program> programs = screening.screenedPrograms();

    return programs;
  }

  /**
   * Creates a rules session populated with the datastore data and returns a
   * screening object for the given rule class.
   */
  private Screening getRulesEngineInstance(List<String> programsToScreenFor,
    RuleSetStorage ruleSetStorage, String rulesClassName,
    Entity rootDatastoreEntity)
    throws AppException {

    // Read the ruleset through the rule set manager
    RuleSet ruleSet = ruleSetManager.readRuleSet(ruleSetStorage.name());

    // A rule set that cannot be read is reported as a 500, not as a missing record.
    if (ruleSet == null) {

      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_500_ERROR_PARSING_RULESET();
    }

    // create the rules Engine and session
    Session session = Session_Factory.getFactory().newInstance(
      new RecalculationsProhibited(),
      new InMemoryDataStorage(
        new InterpretedRuleObjectFactory()));

    // put the datastore data into the session
    DataStoreRuleObjectCreator dataStoreRuleObjectCreator = new DataStoreRuleObjectCreator();

    dataStoreRuleObjectCreator.createRuleObjects(session, ruleSet,
      rootDatastoreEntity);

    // Rules are evaluated as of today's date, so the same datastore can screen differently on
    // another day.
    Date calculationDate = Date.getCurrentDate();

    RuleClass rulesClass = ruleSet.findClass(rulesClassName);

    Screening screening = new Screening(session, calculationDate, rulesClass,
      programsToScreenFor);

    return screening;
  }

  /**
   * Method to list the In Progress/Completed/Cancelled Screening Forms for
   * user.
   */
  @Override
  public UAOnlineScreeningFormList listScreeningForms(
    UAOnlineScreeningFormStatusKey key) throws AppException,
      InformationalException {

    // Lists only SCREENING scripts; filter screening records are never returned here. In this list
    // formId is the script info ID. The screening type is read once per record.
    UAOnlineScreeningFormList uaOnlineScreeningFormList = new UAOnlineScreeningFormList();

    // Convert input string to citizenScriptStatus code table i.e. 'started'
    CitizenScriptStatusEntry citizenScriptStatusEntry = CitizenScriptStatusEntry
      .get(key.status);

    // List citizenScriptInfo for screening by script status
    List<CitizenScriptInfo> list = citizenScriptInfoDAO
      .searchByScriptTypeAndStatusForCurrentUser(
        OnlineScriptTypeEntry.SCREENING, citizenScriptStatusEntry);

    // loop round citizenscriptinfo list and populate struct
    for (CitizenScriptInfo csi : list) {

      // Get screeningType to get RescreenInd property
      ScreeningType screeningType = (ScreeningType) screeningTypeDAO
        .get(csi.getApplicationRelatedId());

      UAOnlineScreeningForm uaOnlineScreeningForm = new UAOnlineScreeningForm();
      uaOnlineScreeningForm.screeningTypeId = csi.getApplicationRelatedId();
      uaOnlineScreeningForm.formId = (long) csi.getID();
      uaOnlineScreeningForm.name = csi.getName();
      uaOnlineScreeningForm.lastUpdatedOn = csi.getLastUpdatedDate();
      uaOnlineScreeningForm.rescreenInd = screeningType.getRescreenInd();

      uaOnlineScreeningFormList.data.add(uaOnlineScreeningForm);
    }

    return uaOnlineScreeningFormList;
  }

  /**
   * Method to delete Screening Form
   */
  @Override
  public void deleteScreeningForm(
    UAOnlineScreeningFormId uaOnlineScreeningForm) throws AppException,
      InformationalException {

    // Calling getUserName surfaces a missing record as RecordNotFoundException, which becomes a
    // 404 before the ownership check. The form is cancelled, not removed.
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
      .get(uaOnlineScreeningForm.formId);

    // Check incoming identifier
    try {
      citizenScriptInfo.getUserName();

    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_SCREENING_FORM_ID_NOT_FOUND(uaOnlineScreeningForm.formId);
    }

    // Check that the logged in user is the owner of the script record
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
      TransactionInfo.getProgramUser());

    // Cancel screening form
    citizenScriptInfo.cancel();

  }

  /**
   * Method to get Screening Type Selection
   */
  @Override
  public UAOnlineScreeningTypeSelection getScreeningTypeSelection(
    UAOnlineScreeningFormId uaOnlineScreeningForm) throws AppException,
      InformationalException {

    // A missing record becomes a 404 before the ownership check.
    CitizenScriptInfo csi = (CitizenScriptInfo) citizenScriptInfoDAO
      .get(uaOnlineScreeningForm.formId);

    // Check incoming identifier
    try {
      csi.getUserName();

    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_SCREENING_FORM_ID_NOT_FOUND(uaOnlineScreeningForm.formId);
    }

    // Check that the logged in user is the owner of the script record
    validateUsernamesMatch(csi.getUserName(), TransactionInfo.getProgramUser());

    UAOnlineScreeningTypeSelection selection = new UAOnlineScreeningTypeSelection();

    // get screening type details
    ScreeningType screeningType = (ScreeningType) screeningTypeDAO
      .get(csi.getApplicationRelatedId());

    // prepare screening Type struct
    selection.screeningTypeId = (long) screeningType.getID();
    selection.name = screeningType.name().getValue();
    selection.howToApply = screeningType.howToApply().getValue();
    selection.rescreenInd = screeningType.getRescreenInd();
    selection.programSelectionInd = screeningType.getProgramSelectionInd();

    // Get list of programTypes related to screening type
    List<ProgramType> activeProgramTypes = screeningType
      .listActiveProgramTypes();

    // Get all programTypes stored for a Screening ID
    List<ProgramType> selectedPrograms = csi.listPrograms();

    // Loop round active programTypes and create a UAOnlineProgram array.
    for (ProgramType p : activeProgramTypes) {

      // Every active program type of the screening type is listed. checked is true only when its
      // ID is among the programs stored for this form.
      UAOnlineProgram uaOnlineProgram = new UAOnlineProgram();
      uaOnlineProgram.checked = false;
      uaOnlineProgram.programId = (long) p.getID();
      uaOnlineProgram.name = p.name().getValue();
      uaOnlineProgram.icon = p.getIcon();

      // Update checked field if in selected list
      for (ProgramType p2 : selectedPrograms) {

        // IDs are compared as long values.
        if (((long) p2.getID()) == ((long) p.getID())) {

          uaOnlineProgram.checked = true;
          break;
        }
      }

      // Add struct to results array
      selection.programs.add(uaOnlineProgram);

    }

    return selection;
  }

  /**
   * Method to update Screening Form ie Selected programs list
   */
  @Override
  public void updateScreeningFormPrograms(UAOnlineScreeningForm screeningForm)
    throws AppException, InformationalException {

    // Replaces the stored program selection. At least one program must be checked. Otherwise a 400
    // is raised and nothing is written.
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO
      .get(screeningForm.formId);

    // Check incoming identifier
    try {

      citizenScriptInfo.getUserName();

    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_SCREENING_FORM_ID_NOT_FOUND(screeningForm.formId);
    }

    // Check that the logged in user is the owner of the script record
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
      TransactionInfo.getProgramUser());

    // Get the list of programs supplied by the user
    // Need a String of <programID>,<programID>...
    String progIDs = "";

    // Example: checked programs 3 and 7 build "3,7,". The trailing comma is cut below to give
    // "3,7".
    for (UAOnlineProgram p : screeningForm.programs) {

      if (p.checked) {
        progIDs = progIDs + p.programId + ",";
      }
    }

    // User has made a selection - so update the datastore
    if (progIDs.length() > 0) {

      progIDs = progIDs.substring(0, progIDs.length() - 1);

      Datastore ds = DatastoreHelper.openDatastore(citizenScriptInfo
        .getDatastoreSchema());

      Entity rootEntity = ds.readEntity(citizenScriptInfo
        .getDatastoreID());

      // Uses the entity's own unique ID and datastore, read from the IDs stored on the script
      // info.
      DatastoreHelper.addScreeningPrograms(progIDs, rootEntity.getUniqueID(),
        rootEntity.getDatastore());

    } else { // No programs ticked on the page - error

      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_400_NO_PROGRAMS_SELECTED();

    }

  }

  /**
   * Exact, case-sensitive comparison of the stored and current user names. A mismatch raises a
   * 403.
   */
  private void validateUsernamesMatch(String scriptUsername,
    String currentUser) throws AppException {

    if (!scriptUsername.equals(currentUser)) {

      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
    }

  }

}
