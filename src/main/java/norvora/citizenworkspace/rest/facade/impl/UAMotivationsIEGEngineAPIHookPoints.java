/*
 * Limits IEG page reads and answer submissions to motivations that belong to the requesting user
 * and are neither cancelled nor complete. preGetPage runs the motivation check and then the
 * inherited query parameter rules, while preSubmitPageAnswers runs the check and then fills the
 * request's identifiers from the execution itself. Delete hooks and postGetPage are inherited
 * unchanged.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.rest.facade.struct.IEGFormPageAnswersResponse;
import norvora.ieg.rest.facade.struct.IEGFormPageKey;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

public class UAMotivationsIEGEngineAPIHookPoints
  extends UAIEGEngineAPIHookPoints {

  @Inject
  private MotivationDAO motivationDAO;

  /**
   * Constructor
   */
  public UAMotivationsIEGEngineAPIHookPoints() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void preGetPage(final IEGScriptExecution execution,
    final IEGFormPageKey pageKey) throws AppException {

    // Ownership and state come from the motivation tied to this execution, not from citizen script
    // info as in the parent.
    validateMotivation(execution);

    // Check that the query string parameters are valid
    validateQueryParamsForGetPageDetails(pageKey);

  }

  @Override
  public void preSubmitPageAnswers(final IEGScriptExecution execution,
    final IEGSubmitAnswerRequest formAnswers) throws AppException {

    validateMotivation(execution);

    // Identifiers are copied straight from the execution, because no citizen script info record is
    // consulted here.
    formAnswers.executionId = execution.getExecutionID();
    formAnswers.schemaName = execution.getSchemaName();
    formAnswers.script_id = execution.getScriptIdentifier().getScriptID();
  }

  /**
   * Overriding this hook skips the parent's citizen script info lookup and modify after
   * submission, so the response passes through untouched.
   */
  @Override
  public IEGFormPageAnswersResponse postSubmitPageAnswers(
    final IEGScriptExecution execution, final IEGSubmitAnswerRequest formAnswers,
    final IEGFormPageAnswersResponse response)
    throws AppException, InformationalException {

    return response;
  }

  /**
   * Validates that the motivation based on the script execution belongs to
   * the current user and is one that we can perform actions on. Cancelled /
   * Complete are rejected.
   *
   * @param scriptExecution
   *
   * @throws AppException HTTP_403_FORBIDDEN,
   * HTTP_400_ERROR_COMPLETED_FORM_ACCESS
   */
  private void validateMotivation(final IEGScriptExecution scriptExecution)
    throws AppException {

    Motivation motivation = motivationDAO.readByScriptExecution(
      scriptExecution);

    String scriptUsername = motivation.getUsername();
    // Ownership is checked before state, so a non-owner gets 403 whatever the motivation's state.
    validateUsernamesMatch(scriptUsername, TransactionInfo.getProgramUser());

    // The cast assumes the lifecycle state is a MotivationStateEntry, so any other type throws
    // ClassCastException.
    MotivationStateEntry code = (MotivationStateEntry) motivation.getLifecycleState();

    if (MotivationStateEntry.CANCELLED.equals(code)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }

    // Cancelled and complete both map to the same 400 error.
    if (MotivationStateEntry.COMPLETE.equals(code)) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ERROR_COMPLETED_FORM_ACCESS();
    }
  }

}
