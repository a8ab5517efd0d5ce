/*
 * Reacts to IEG page events by blocking edits to submitted citizen scripts. When a page is
 * displayed for an execution that has no motivation record, it loads the matching citizen script
 * info and fails validation if the execution is editable but already submitted, then runs the
 * script's access check. Storing a page does nothing.
 */
package norvora.citizenworkspace.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.message.impl.PAGEPLAYERIEGExceptionCreator;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.ieg.facade.struct.IEGAnswers;
import norvora.ieg.facade.struct.IEGScriptExecutionIdentifier;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.ieg.player.impl.IEGPlayerEvents;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.ValidationHelper;

/**
 * Listener handling IEG page events.
 */
@Singleton
public final class IEGPlayerEventsListener
  implements
    IEGPlayerEvents {

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private MotivationDAO motivationDAO;

  protected IEGPlayerEventsListener() {
  }

  public void displayIEGPage(IEGScriptExecutionIdentifier execution)
    throws AppException, InformationalException {

    // Executions linked to a motivation skip every check below; the script execution object is
    // fetched here and again a few steps later.
    if (motivationDAO.readByScriptExecution(
      IEGScriptExecutionFactory.getInstance()
        .getScriptExecutionObject(execution.executionID)) == null) {
      final CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO
        .get(execution.executionID);
      final IEGScriptExecution iegScriptExecution = IEGScriptExecutionFactory
        .getInstance().getScriptExecutionObject(execution.executionID);

      try {
        final CitizenScriptStatusEntry lifeCycleStage = (CitizenScriptStatusEntry) citizenScriptInfo
          .getLifecycleState();

        // Read-only executions of a submitted script still display; only an editable one fails,
        // and failIfErrorsExist throws before checkAccess runs.
        if (!iegScriptExecution.getReadOnly() && lifeCycleStage
          .equals(CitizenScriptStatusEntry.SUBMITTED)) {
          ValidationHelper
            .addValidationError(PAGEPLAYERIEGExceptionCreator.ERR_APPLICATION_SUBMITTED());

          ValidationHelper.failIfErrorsExist();
        }
        // A RecordNotFoundException raised inside this block is caught and ignored, so the page
        // displays without finishing the checks.
        citizenScriptInfo.checkAccess();
      } catch (RecordNotFoundException ex) {
        // It means that no entry was found
      }
    }
  }

  public void storeIEGPage(IEGAnswers answers)
    throws AppException, InformationalException {
    // do nothing
  }
}
