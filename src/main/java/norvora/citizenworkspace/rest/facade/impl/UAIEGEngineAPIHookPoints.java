package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.rest.facade.impl.IEGEngineAPIHookPoints;
import norvora.ieg.rest.facade.struct.IEGDeleteRecordKey;
import norvora.ieg.rest.facade.struct.IEGFormPage;
import norvora.ieg.rest.facade.struct.IEGFormPageAnswersResponse;
import norvora.ieg.rest.facade.struct.IEGFormPageKey;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

/**
 * Citizen Workspace customized hooks for IEG script execution. These check
 * that the requesting user owns the script, that the script may still be
 * accessed and that the query string parameters are valid.
 */
public class UAIEGEngineAPIHookPoints implements IEGEngineAPIHookPoints {

  @Inject
  private CitizenScriptInfoHelper citizenScriptInfoHelper;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Constructor
   */
  public UAIEGEngineAPIHookPoints() {

    // The hooks are built with this no-arg constructor, so this call is what fills the @Inject
    // fields; without it every hook fails on a null helper or DAO.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void preGetPage(final IEGScriptExecution execution,
    final IEGFormPageKey pageKey) throws AppException {

    // Validate that this is a script execution that the user can read or modify
    validateAgainstReadOrModifyCompletedScript(execution);

    // Reads by the executionId from the query string, while the status check above reads by the
    // execution's own ID. Because the status check runs first, a cancelled or completed script
    // yields 400 before ownership is tested.
    CitizenScriptInfo citizenScriptInfo = getScriptInfoDetails(pageKey.executionId);
    // Ensure that the user in the script and the person actually making the
    // request match
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
      TransactionInfo.getProgramUser());
    // Check that the query string parameters are valid
    validateQueryParamsForGetPageDetails(pageKey);

  }

  @Override
  public IEGFormPage postGetPage(final IEGScriptExecution execution,
    final IEGFormPageKey pageKey, final IEGFormPage pageDetails)
    throws AppException {

    return pageDetails;
  }

  @Override
  public void preSubmitPageAnswers(final IEGScriptExecution execution,
    final IEGSubmitAnswerRequest formAnswers) throws AppException {
    // On submit the order is reversed: a missing record gives 404 and a non-owner gives 403 before
    // the script status is looked at.
    CitizenScriptInfo citizenScriptInfo = getScriptInfoDetails(formAnswers.executionId);
    // Ensure that the user in the script and the person actually making the
    // request match
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
      TransactionInfo.getProgramUser());

    validateAgainstReadOrModifyCompletedScript(execution);

    CitizenScriptInfoDetails scriptInfoDetails = citizenScriptInfoHelper.getScriptInfoDetails(execution.getExecutionID());
    // The client-sent executionId is replaced with the CitizenScriptInfo ID. postSubmitPageAnswers
    // reads the DAO with this value, so the two methods must stay in step.
    formAnswers.executionId = scriptInfoDetails.getCitizenScriptInfoID();
    formAnswers.schemaName = scriptInfoDetails.getSchemaName();
    // The schema name and script ID are also taken from server-side records, so nothing the client
    // sent for them is kept.
    formAnswers.script_id = execution.getScriptIdentifier().getScriptID();
  }

  @Override
  public IEGFormPageAnswersResponse postSubmitPageAnswers(
    final IEGScriptExecution execution, final IEGSubmitAnswerRequest formAnswers,
    final IEGFormPageAnswersResponse response)
    throws AppException, InformationalException {

    // formAnswers.executionId here is the value written in preSubmitPageAnswers, not the one the
    // client sent.
    CitizenScriptInfo scriptInfo = (CitizenScriptInfo) this.citizenScriptInfoDAO.get(
      formAnswers.executionId);
    scriptInfo.modify();
    return response;
  }

  @Override
  public void preDeleteFormRecord(final IEGScriptExecution execution,
    final IEGDeleteRecordKey deleteRecordKey) throws AppException {
    // Delete checks existence and ownership only. Cancelled, completed and submitted scripts are
    // not rejected here.
    validateFormIdExists(deleteRecordKey.application_form_id);
    CitizenScriptInfo citizenScriptInfo = getScriptInfoDetails(deleteRecordKey.application_form_id);
    // Ensure that the user in the script and the person actually making the
    // request match
    validateUsernamesMatch(citizenScriptInfo.getUserName(),
      TransactionInfo.getProgramUser());
  }

  @Override
  public void postDeleteFormRecord(final IEGScriptExecution execution,
    final IEGDeleteRecordKey deleteRecordKey) throws AppException {
    // Nothing to do after a record is deleted
  }

  /**
   * Validate that the username stored in the script info is the same as that of
   * the user that is running this script. If these do not match, then this
   * person does not have authority to use this script. Throws 403 Forbidden.
   *
   * @param scriptUsername Username stored in script
   * @param currentUser Current active user
   * @throws AppException HTTP_403_FORBIDDEN
   */
  protected void validateUsernamesMatch(final String scriptUsername,
    final String currentUser) throws AppException {

    // The comparison is case-sensitive. A null current user fails the match and gives 403, but a
    // null stored username throws NullPointerException.
    if (!scriptUsername.equals(currentUser)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
    }
  }

  /**
   * Check rules for each of the query string parameters.
   *
   * Relies on the RESTAPIERRORMESSAGESExceptionCreator to throw a 400 response
   * for the associated error.
   *
   * @param pageKey IEGFormPageKey object created from query string params
   * @throws AppException HTTP_400 errors for invalid parameters
   */
  protected void validateQueryParamsForGetPageDetails(
    final IEGFormPageKey pageKey) throws AppException {

    // if page is provided then we need to ensure all other params are empty
    if (!pageKey.page.isEmpty() && (!(pageKey.pageId == 0) ||
      !pageKey.recordId.isEmpty() || !pageKey.parentId.isEmpty() ||
      !pageKey.action.isEmpty())) {
      // This is not valid
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_QUERY_PARAMS_NOT_VALID();
    } else if (!(pageKey.pageId == 0) && pageKey.action.isEmpty()) {
      // if page Id provided, ensure an action value is present
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_NO_ACTION_PARAM_VALUE();
    } else if ("edit".equalsIgnoreCase(pageKey.action) &&
      !pageKey.parentId.isEmpty()) {
      // if action = edit, ensure parentId is not provided
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_EDIT_PARAMS_NOT_VALID();
    } else if ("add".equalsIgnoreCase(pageKey.action) &&
      !pageKey.recordId.isEmpty()) {
      // if action = add then recordId can't be provided
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ADD_PARAMS_NOT_VALID();
    } else if (!pageKey.recordId.isEmpty()) {
      // check that this can be parsed as an integer as otherwise show an error
      try {
        // The parsed value is discarded; only the format matters. Out-of-range text such as
        // "2147483648" also gives 400. This branch is reached only when none of the earlier rules
        // fired.
        Integer.valueOf(pageKey.recordId);
      } catch (NumberFormatException e) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PARAM_NOT_VALID(
          pageKey.recordId);
      }

    }
    // parentId is checked on its own, outside the else-if chain, so it is validated even after
    // recordId passes. All key fields must be non-null, since isEmpty is called on them directly.
    if (!pageKey.parentId.isEmpty()) {
      // check that this can be parsed as an integer as otherwise show an error
      try {
        Integer.valueOf(pageKey.parentId);
      } catch (NumberFormatException e) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_PARAM_NOT_VALID(
          pageKey.parentId);
      }
    }
  }

  /**
   * Rejects access to cancelled scripts. Completed or submitted scripts are
   * also rejected, unless they are Screenings or Life Events - then they can
   * continue.
   *
   * @param scriptExecution IEG Script Execution info
   *
   * @throws AppException HTTP_400_ERROR_COMPLETED_FORM_ACCESS
   */
  private void validateAgainstReadOrModifyCompletedScript(
    final IEGScriptExecution scriptExecution) throws AppException {

    CitizenScriptInfo citizenScriptInfo = (CitizenScriptInfo) citizenScriptInfoDAO.get(
      scriptExecution.getExecutionID());

    // Handle cancelled status
    if (CitizenScriptStatusEntry.CANCELLED.equals(
      citizenScriptInfo.getLifecycleState())) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }

    // FILTER_SCREENING and SCREENING both count as screenings.
    Boolean isScreening = OnlineScriptTypeEntry.FILTER_SCREENING.equals(
      citizenScriptInfo.getScriptType()) ||
      OnlineScriptTypeEntry.SCREENING.equals(citizenScriptInfo.getScriptType());

    Boolean isLifeEvents = OnlineScriptTypeEntry.LIFE_EVENT.equals(
      citizenScriptInfo.getScriptType());

    // Screenings and Life events may still be accessed once completed
    if (!isLifeEvents && !isScreening && (CitizenScriptStatusEntry.COMPLETED.equals(
      citizenScriptInfo.getLifecycleState()) ||
      CitizenScriptStatusEntry.SUBMITTED.equals(
        citizenScriptInfo.getLifecycleState()))) {
      // Only COMPLETED and SUBMITTED are blocked, and only for types other than screenings and
      // life events. Cancelled was already rejected above for every type.
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }

  }

  /**
   * Gets the script info details based on the query string param executionId
   * provided.
   *
   * @param formId Execution Id sent as a query string parameter
   * @return CitizenScriptInfo
   * @throws AppException HTTP_404_ERROR_FORM_ID_NOT_FOUND
   */
  private CitizenScriptInfo getScriptInfoDetails(final Long formId)
    throws AppException {

    try {
      // Only RecordNotFoundException becomes 404; any other AppException from the DAO propagates
      // unchanged.
      CitizenScriptInfo csi = (CitizenScriptInfo) this.citizenScriptInfoDAO.get(
        formId);
      csi.getUserName();
      return csi;
    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_FORM_ID_NOT_FOUND(
        formId);
    }

  }

  /**
   * Validates that script info details exist for the form id provided.
   *
   * @param formId Form Id of the record
   * @throws AppException HTTP_404_ERROR_FORM_ID_NOT_FOUND
   */
  private void validateFormIdExists(final Long formId)
    throws AppException {

    try {
      // The returned details are discarded; the call is made only for its not-found exception.
      citizenScriptInfoHelper.getScriptInfoDetails(formId);
    } catch (RecordNotFoundException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_FORM_ID_NOT_FOUND(
        formId);
    }
  }

}
