package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.rest.facade.struct.UAForm;
import norvora.citizenworkspace.rest.facade.struct.UAFormPage;
import norvora.citizenworkspace.rest.facade.struct.UAFormPageAnswersResponse;
import norvora.citizenworkspace.rest.facade.struct.UAFormPageKey;
import norvora.citizenworkspace.rest.facade.struct.UAFormRecord;
import norvora.citizenworkspace.rest.facade.struct.UAInformationalMessage;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.ieg.rest.facade.fact.IEGEngineAPIFactory;
import norvora.ieg.rest.facade.intf.IEGEngineAPI;
import norvora.ieg.rest.facade.struct.IEGAnswer;
import norvora.ieg.rest.facade.struct.IEGDeleteRecordKey;
import norvora.ieg.rest.facade.struct.IEGInformationalMessage;
import norvora.ieg.rest.facade.struct.IEGMoveRequest;
import norvora.ieg.rest.facade.struct.IEGMoveResponse;
import norvora.ieg.rest.facade.struct.IEGPage;
import norvora.ieg.rest.facade.struct.IEGPageKey;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerResponse;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.struct.Struct;

/**
 * REST facade for form pages. Each public operation checks that the script belongs to the program
 * user before calling the engine. For motivation-backed executions, the check is on the
 * motivation's owner instead.
 */
public class CitizenFormsAPI extends
  norvora.citizenworkspace.rest.facade.base.CitizenFormsAPI {

  @Inject
  private CitizenScriptInfoHelper citizenScriptInfoHelper;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;
  
  @Inject
  private MotivationDAO motivationDAO;

  /**
   * Created once per facade instance and shared by every move, page read, submit and delete call
   * below.
   */
  private final IEGEngineAPI iegEngineAPI = IEGEngineAPIFactory.newInstance();
  
  public CitizenFormsAPI() {

    // This class is built with new rather than by Guice, so the @Inject fields stay null until
    // members are injected here.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  @Override
  /**
   * GetPage:
   * Calls in various scenarios:
   * 1. We need to move the page
   * 2. We just want to get the current page with no move
   * 3. We just want to go to a specific section in the current page
   * 
   */
  public UAFormPage getPage(UAFormPageKey pageKey)
    throws AppException, InformationalException {
    UAFormPage pageDetails = new UAFormPage();

    IEGScriptExecution scriptExecution = getScriptExecution(pageKey.executionId);

    // A non-null motivation for the execution selects the motivation checks. Otherwise the citizen
    // script info state and owner are checked.
    Boolean isIEGMot = isMotivationIEG(scriptExecution);
    
    if (isIEGMot) {
        validateMotivation(scriptExecution);
    } else {
        validateAgainstReadOrModifyCompletedScript(scriptExecution);

        CitizenScriptInfo citizenScriptInfo = getScriptInfoDetails(pageKey.executionId);

        // Validate if the script belongs to the current user
        validateUsernamesMatch(citizenScriptInfo.getUserName(),
                TransactionInfo.getProgramUser());
    }
    
    // Validate and set up query parameters
    validateQueryParamsForGetPageDetails(pageKey);

    // The loop index stays 0 unless add or edit supplies an id. recordId wins over parentId, so
    // recordId "3" gives loopIndex 3. Parsing cannot fail here because the validation above
    // already rejected non-integer ids.
    int index = 0;

    // Extract record ID or parent ID for specific actions
    if ("add".equalsIgnoreCase(pageKey.action) || "edit".equalsIgnoreCase(pageKey.action)) {
      if (!pageKey.recordId.isEmpty()) {
        index = Integer.valueOf(pageKey.recordId);
      } else if (!pageKey.parentId.isEmpty()) {
        index = Integer.valueOf(pageKey.parentId);
      }
    }

    // Set action to "goto" if section ID is specified
    if (!pageKey.sectionId.isEmpty()) {
      // A section id always forces a goto, overriding any action the caller sent.
      pageKey.action = "goto";
    }

    boolean isFormCompleted = false;

    // Move to the specified page if necessary
    if (!pageKey.page.equalsIgnoreCase("current")) {
      IEGMoveResponse iegMoveResponse = movePage(pageKey,
          scriptExecution, index);
      isFormCompleted = iegMoveResponse.scriptCompleted;
    }

    // Retrieve page details and update the response
    UAFormPage iegPageDetails = getPageDetails(pageKey, scriptExecution);

    /*
     * Refresh the script execution object with update pageids
     */
    IEGScriptExecution execution = getScriptExecution(pageKey.executionId);

    pageDetails.executionId = pageKey.executionId;
    pageDetails.jsonPage = iegPageDetails.jsonPage;
    // Read from the re-fetched execution. The object fetched before the move still holds the old
    // page.
    pageDetails.pageId = execution.getCurrentQuestionPage();
    pageDetails.isFormCompleted = isFormCompleted;

    return pageDetails;
  }

  /**
   * Only called once a motivation exists for the execution. Cancelled and complete motivations
   * both get the same completed-form error as finished scripts.
   */
  private void validateMotivation(IEGScriptExecution scriptExecution) 
    throws AppException {
      
    Motivation motivation = motivationDAO.readByScriptExecution(scriptExecution);
    
    // Validate if the motivation belongs to the current user
    String scriptUsername = motivation.getUsername();
    validateUsernamesMatch(scriptUsername,
            TransactionInfo.getProgramUser());
    
    MotivationStateEntry code = (MotivationStateEntry) motivation.getLifecycleState();
    
    // Cancelled or completed motivations may not be accessed
    if (MotivationStateEntry.CANCELLED.equals(code)) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }
    if (MotivationStateEntry.COMPLETE.equals(code)) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }
  }
  
  /**
   * Each call performs a fresh lookup, and a single submit request can trigger it more than once.
   */
  private boolean isMotivationIEG(IEGScriptExecution scriptExecution) {
      Motivation motivation = motivationDAO.readByScriptExecution(scriptExecution);
      return motivation != null;
  }

  /**
   * Motivation path: the citizen script info is neither read nor modified, unlike the script path
   * below.
   */
  public UAFormPageAnswersResponse submitPageAnswersForMotivations(
    IEGSubmitAnswerRequest formAnswers,
    IEGScriptExecution execution)
    throws AppException, InformationalException {

    UAFormPageAnswersResponse answersResponse = new UAFormPageAnswersResponse();

    IEGSubmitAnswerResponse iegSubmitAnswerResponse = submitPageAnswers(execution, formAnswers);

    answersResponse.executionId = formAnswers.executionId;

    validateIfThereIsValidationAnswers(answersResponse, iegSubmitAnswerResponse);

    return answersResponse;
  }

  /**
   * Engine validation problems come back as messages rather than exceptions. Each one is copied
   * into the response, and a null or empty list adds nothing.
   */
  private void validateIfThereIsValidationAnswers(
    UAFormPageAnswersResponse answersResponse,
    IEGSubmitAnswerResponse iegSubmitAnswerResponse) {
    if (iegSubmitAnswerResponse.messages != null
        && !iegSubmitAnswerResponse.messages.isEmpty()) {
      for (IEGInformationalMessage iegMessage : iegSubmitAnswerResponse.messages) {
        UAInformationalMessage informationalMessage = new UAInformationalMessage();

        informationalMessage.code = iegMessage.code;
        informationalMessage.level = iegMessage.level;
        informationalMessage.message = iegMessage.message;

        answersResponse.messages.addRef(informationalMessage);
      }
    }
  }

  /**
   * Allows submitting answers to active or past pages. The pages can be on the
   * same section or to a different section, however only through 'goto' action.
   * 
   * Both submit and update action type allows submitting answers to future
   * pages.
   * 
   * About Script Completion Detection: The submit page answers will NOT detect
   * Script Completion. Hence Citizen Script Info script status will not be
   * updated to COMPLETED after answer submission; the user would still have to
   * execute a move request to detect if the script has completed.
   */
  public UAFormPageAnswersResponse submitPageAnswers(
    IEGSubmitAnswerRequest formAnswers, IEGScriptExecution execution)
    throws AppException, InformationalException {

    // Throws 404 if no script info exists for the execution id. The ownership check runs before
    // the completed-state check.
    CitizenScriptInfo citizenScriptInfo = getScriptInfoDetails(
      formAnswers.executionId);

    // Validate if the script belongs to the current user
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
        TransactionInfo.getProgramUser());

    validateAgainstReadOrModifyCompletedScript(execution);

    UAFormPageAnswersResponse answersResponse = new UAFormPageAnswersResponse();

    IEGSubmitAnswerResponse iegSubmitAnswerResponse = submitPageAnswers(execution, formAnswers);

    answersResponse.executionId = formAnswers.executionId;

    validateIfThereIsValidationAnswers(answersResponse, iegSubmitAnswerResponse);

    // Reached only if the engine accepted the submission without throwing, so a failed submit
    // leaves the script info untouched.
    CitizenScriptInfo scriptInfo = (CitizenScriptInfo)citizenScriptInfoDAO.get(formAnswers.executionId);
    scriptInfo.modify();

    return answersResponse;
  }
  
  /**
   * Routes to the motivation or script path depending on whether a motivation exists for the
   * execution.
   */
  @Override
  public UAFormPageAnswersResponse submitPageAnswers(
      IEGSubmitAnswerRequest formAnswers) 
      throws AppException, InformationalException {

        IEGScriptExecution execution = getScriptExecution(formAnswers.executionId);
        
        if (isMotivationIEG(execution)) {
            return submitPageAnswersForMotivations(formAnswers, execution);
        } else {
            return submitPageAnswers(formAnswers, execution);
        }
      }

  /*
   * Moves the page to the supplied page id as long as the page is reachable,
   * i.e. being restricted by current submit answer operation
   */
  private IEGMoveResponse movePage(UAFormPageKey pageKey,
    IEGScriptExecution execution, int index)
    throws AppException, InformationalException {

    // The record or parent id chosen by getPage becomes the loop index.
    IEGMoveRequest moveRequest = new IEGMoveRequest();
    moveRequest.executionId = pageKey.executionId;
    moveRequest.schemaName = execution.getSchemaName();
    moveRequest.script_id = execution.getScriptIdentifier().getScriptID();
    moveRequest.loopIndex = index;

    // Moving pages by app / moving to specific sections in a page by app take
    // the actionLinkId
    moveRequest.actionLinkId = pageKey.pageId;

    moveRequest.pageId = pageKey.sectionId;

    // A non-empty page value takes precedence. Validation guarantees that page and action are
    // never both set.
    if (!pageKey.page.isEmpty()) {
      moveRequest.action = pageKey.page;
    } else {
      moveRequest.action = pageKey.action;
    }

    // Carries the sync token of the execution as it was read for this request.
    moveRequest.syncToken = Long.toString(execution.getEngineSyncToken());

    return iegEngineAPI.move(moveRequest);
  }

  /*
   * Returns the page details for the page found in IEGPage representation
   */
  private UAFormPage getPageDetails(UAFormPageKey pageKey,
    IEGScriptExecution execution)
    throws AppException, InformationalException {

    pageKey.schemaName = execution.getSchemaName();

    IEGPageKey iegPageKey = new IEGPageKey();
    iegPageKey.executionId = pageKey.executionId;
    iegPageKey.schemaName = pageKey.schemaName;

    IEGPage pageQuestionDetails = iegEngineAPI.getCurrentPage(iegPageKey);

    UAFormPage formPage = new UAFormPage();
    formPage.jsonPage = pageQuestionDetails.jsonPage;
    formPage.executionId = pageKey.executionId;

    return formPage;

  }

  /*
   * Validates the query parameters of the Get Page REST method
   */
  private void validateQueryParamsForGetPageDetails(UAFormPageKey pageKey)
    throws AppException {
    // Rules enforced: page excludes pageId, recordId, parentId and action. A non-zero pageId needs
    // an action. Edit may not carry parentId, and add may not carry recordId.
    if (!pageKey.page.isEmpty()
        && (pageKey.pageId != 0 || !pageKey.recordId.isEmpty()
            || !pageKey.parentId.isEmpty() || !pageKey.action.isEmpty())) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_QUERY_PARAMS_NOT_VALID();
    }

    if (pageKey.pageId != 0 && pageKey.action.isEmpty()) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_NO_ACTION_PARAM_VALUE();
    }

    if ("edit".equalsIgnoreCase(pageKey.action) && !pageKey.parentId.isEmpty()) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_EDIT_PARAMS_NOT_VALID();
    }

    if ("add".equalsIgnoreCase(pageKey.action) && !pageKey.recordId.isEmpty()) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ADD_PARAMS_NOT_VALID();
    }

    // Ids must parse as Integer. Both "abc" and "3000000000", which overflows int, give a 400 that
    // echoes the value.
    if (!pageKey.recordId.isEmpty()) {
      try {
        Integer.valueOf(pageKey.recordId);
      } catch (NumberFormatException ex) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PARAM_NOT_VALID(pageKey.recordId);
      }

    }

    if (!pageKey.parentId.isEmpty()) {
      try {
        Integer.valueOf(pageKey.parentId);
      } catch (NumberFormatException ex) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PARAM_NOT_VALID(pageKey.parentId);
      }

    }
  }

  /**
   * Script path only. CANCELLED is always rejected, even for screening and life event scripts.
   */
  private void validateAgainstReadOrModifyCompletedScript(IEGScriptExecution scriptExecution)
    throws AppException, InformationalException {
    // To prevent the execution on completed OL Tasks, all pages have to
    // be restricted for completed OL Tasks.
    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO.get(scriptExecution.getExecutionID());

    if (CitizenScriptStatusEntry.CANCELLED.equals(citizenScriptInfo.getLifecycleState())) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }

    Boolean isScreening = OnlineScriptTypeEntry.FILTER_SCREENING
        .equals(citizenScriptInfo.getScriptType())
        || OnlineScriptTypeEntry.SCREENING
            .equals(citizenScriptInfo.getScriptType());

    Boolean isLifeEvents = OnlineScriptTypeEntry.LIFE_EVENT
        .equals(citizenScriptInfo.getScriptType());

    // Any completed script, ie, with status COMPLETED or SUBMITTED should not
    // be allowed to modify/access. Screening scripts on the other hand are an
    // exception, as they are allowed to be edited multiple times by design.
    // Life Event scripts are also an exception to this rule as they directly
    // allow a life event to be reapplied so allow access.
    if (!isLifeEvents && !isScreening
        && (CitizenScriptStatusEntry.COMPLETED
            .equals(citizenScriptInfo.getLifecycleState())
            || CitizenScriptStatusEntry.SUBMITTED
                .equals(citizenScriptInfo.getLifecycleState()))) {

      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }

  }

  /**
   * Maps RecordNotFoundException to a 404 that names the form id. Other AppExceptions propagate
   * unchanged.
   */
  private CitizenScriptInfo getScriptInfoDetails(Long formId)
    throws AppException {

    try {
      CitizenScriptInfo csi = (CitizenScriptInfo) citizenScriptInfoDAO
        .get(formId);

      // Throws not found exception if we try to access something we shouldnt
      csi.getUserName();

      return csi;

    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_FORM_ID_NOT_FOUND(formId);
    }
  }

  /**
   * Every AppException, not only not-found, is reported as a 404 for the execution id.
   */
  private IEGScriptExecution getScriptExecution(long executionId)
    throws AppException, InformationalException {
    try {
      return IEGScriptExecutionFactory.getInstance()
        .getScriptExecutionObject(executionId);
    } catch (AppException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_FORM_EXECUTION_ID_NOT_FOUND(executionId);
    }
  }

  /*
   * Cannot validate against the script status. A script status of in progress
   * or otherwise, does not guarantee the engine object is still valid
   */
  private IEGSubmitAnswerResponse submitPageAnswers(
      IEGScriptExecution execution,
      IEGSubmitAnswerRequest formAnswers)
      throws AppException, InformationalException {

    // Motivation executions use their own id and schema. Script executions take the citizen script
    // info id and schema from the helper.
    IEGMoveRequest pageAnswers = new IEGMoveRequest();

    Boolean isIEGMot = isMotivationIEG(execution);
    if (isIEGMot) {
        pageAnswers.executionId = execution.getExecutionID();
        pageAnswers.schemaName = execution.getSchemaName();
    } else {
        CitizenScriptInfoDetails scriptInfoDetails = citizenScriptInfoHelper
          .getScriptInfoDetails(execution.getExecutionID());

        pageAnswers.executionId = scriptInfoDetails.getCitizenScriptInfoID();
        pageAnswers.schemaName = scriptInfoDetails.getSchemaName();
    }
      
    IEGSubmitAnswerRequest submitRequest = new IEGSubmitAnswerRequest();

    pageAnswers.script_id = execution.getScriptIdentifier().getScriptID();
    pageAnswers.action = formAnswers.action;

    // Answers are added by reference, not copied.
    for (IEGAnswer answer : formAnswers.answers) {
      submitRequest.answers.addRef(answer);
    }

    // assign copies the move request fields into the submit request. The sync token is set
    // afterwards so the copied, unset value cannot overwrite it.
    submitRequest.assign((Struct) pageAnswers);
    submitRequest.syncToken = Long.toString(execution.getEngineSyncToken());

    return iegEngineAPI.submitAnswers(submitRequest);
  }

  /**
   * Sends a goto to the first entry of the visited page list. Ownership is checked first, but
   * script state is not checked here.
   */
  @Override
  public void goToPage(UAForm uaForm)
    throws AppException, InformationalException {

    IEGScriptExecution execution = getScriptExecution(uaForm.executionId);

    CitizenScriptInfo citizenScriptInfo = getScriptInfoDetails(uaForm.executionId);

    // Validate if the script belongs to the current user
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
        TransactionInfo.getProgramUser());
    IEGMoveRequest moveRequest = new IEGMoveRequest();
    moveRequest.executionId = uaForm.executionId;

    moveRequest.action = "goto";
    // The cast to String fixes the element type of the visited page IDs list.
    moveRequest.pageId = (String) execution.getVisitedPageList()
      .getVisitedPageIDs()
      .get(0);

    moveRequest.syncToken = Long.toString(execution.getEngineSyncToken());

    iegEngineAPI.move(moveRequest);

  }

  /**
   * scriptUsername must be non-null. The comparison is case-sensitive, and a mismatch gives a 403.
   */
  private void validateUsernamesMatch(String scriptUsername,
    String currentUser) throws AppException {
    if (!scriptUsername.equals(currentUser)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
    }
  }

  /**
   * After the ownership check, the engine deletes the record identified by execution id, page id
   * and record id.
   */
  @Override
  public void deleteFormRecord(UAFormRecord formRecord)
    throws AppException, InformationalException {

    CitizenScriptInfo citizenScriptInfo = getScriptInfoDetails(formRecord.executionId);

    // Validate if the script belongs to the current user
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
        TransactionInfo.getProgramUser());
    IEGDeleteRecordKey iegDeleteRecordKey = new IEGDeleteRecordKey();

    iegDeleteRecordKey.application_form_id = formRecord.executionId;
    iegDeleteRecordKey.page_id = formRecord.pageId;
    iegDeleteRecordKey.record_id = formRecord.recordId;

    iegEngineAPI.deleteFormRecord(iegDeleteRecordKey);

  }

}
