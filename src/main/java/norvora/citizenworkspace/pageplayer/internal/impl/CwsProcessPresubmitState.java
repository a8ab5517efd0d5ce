/*
 * Handles navigation in the presubmit phase. Each call loads the citizen session, reads its
 * process type, and forwards to the submit variants of that type's navigation. After-complete
 * differs: it checks whether the finished script is the application type's submission script. If
 * so, it submits the process before asking the process type for the after-submit exit; otherwise
 * it asks for the ordinary after-complete exit.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;

public class CwsProcessPresubmitState extends CwsProcessState {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Overwritten by every call with the session just loaded; it keeps no value that a later call
   * relies on.
   */
  private CitizenSession citizenSession;

  private CwsProcessType cwsProcessType;

  public CwsProcessPresubmitState() {

    // Dependency injection
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username)
    throws AppException, InformationalException {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);
    cwsProcessType = citizenSession.getProcessType();

    // The next page comes from the submit variant, so presubmit navigates the same way as the
    // submit state.
    return cwsProcessType.getNextPageSubmit(sessionID, username);
  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);

    // Switch to the process type implementation
    cwsProcessType = citizenSession.getProcessType();
    return cwsProcessType.getPreviousPageSubmit();
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptAfterComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {
    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);

    // Get IEGExecution executed
    long iegExecutionID = key.iegExecutionID;

    // Get application type
    long intakeApplicationTypeID = citizenScriptInfoDAO.get(key.iegExecutionID)
        .getApplicationRelatedId();

    // Set intakeScriptInfoID
    citizenSession.setIntakeScriptInfoID(iegExecutionID);

    // The execution object supplies the ID of the script that actually ran, which is compared with
    // the submission script configured for the application type.
    IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
        .getInstance().getScriptExecutionObject(iegExecutionID);
    String submissionScriptID = intakeApplicationTypeDAO
        .get(intakeApplicationTypeID).getSubmissionScriptID();

    // Example: if the execution ran script "S" and the application type's submission script is
    // "S", the process is submitted and the after-submit exit is returned. For any other script
    // ID, the after-complete exit is returned with no submission.
    if (scriptExecution.getScriptIdentifier().getScriptID()
        .equals(submissionScriptID)) {
      // Trigger the submission
      citizenSession.submitProcess();
      // Change state depending on the process and context
      cwsProcessType = citizenSession.getProcessType();
      // The process type is read after submitProcess, so any change that submitProcess makes to
      // the session's process type is reflected in the chosen type.
      return cwsProcessType.exitIEGScriptAfterSubmit(key);
    } else {
      cwsProcessType = citizenSession.getProcessType();
      return cwsProcessType.exitIEGScriptAfterComplete(key);
    }
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptBeforeComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {
    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);
    cwsProcessType = citizenSession.getProcessType();
    return cwsProcessType.exitIEGScriptBeforeComplete(key);
  }
}
