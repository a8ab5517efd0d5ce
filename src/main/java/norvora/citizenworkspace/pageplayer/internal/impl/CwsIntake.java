/*
 * Acts as the process type for citizen intake, turning page-player navigation requests into the
 * next page to show, mostly by creating a fresh helper on each call and returning its result. The
 * save and submit variants go to SaveOrSubmitHelper, and plain next and previous go to
 * IntakeHelper. exitIEGScriptBeforeComplete is the only method with its own logic. It loads the
 * citizen session, points it at the intake execution, and picks one of three configured exit pages
 * when the dynamic page player property is on. Otherwise it falls back to the helper.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.ExitIntakeOptionsHelper;
import norvora.citizenworkspace.pageplayer.impl.IntakeHelper;
import norvora.citizenworkspace.pageplayer.impl.SaveOrSubmitHelper;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
 * Process type for the citizen intake flow. Page navigation is delegated to
 * the intake and save/submit helpers:
 * <ul>
 * <li>{@link #getNextPage(long, String)} returns the next page in the intake
 * flow.</li>
 * <li>{@link #getPreviousPage(long)} returns the previous page in the intake
 * flow.</li>
 * </ul>
 */
public class CwsIntake extends CwsProcessType {

  /**
   * Obtained through a Provider, so each get() asks Guice for a session at the moment of use
   * rather than holding one fixed at injection.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private ExitIntakeOptionsHelper exitIntakeOptionsHelper;

  public CwsIntake() {
    // Dependency injection
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username)
    throws AppException, InformationalException {

    // Only the username reaches the helper; sessionID is not passed on.
    IntakeHelper helper = new IntakeHelper();
    return helper.getLoginNextPage(username);
  }

  @Override
  public StorePageResult getNextPageSave(long sessionID, String username)
    throws InformationalException, AppException {

    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getLoggedInUserSaveApplicationNext(sessionID, username);
  }

  @Override
  public StorePageResult getNextPageSubmit(long sessionID, String username)
    throws AppException, InformationalException {

    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getLoggedInUserSubmitApplicationNext(sessionID, username);
  }

  /**
   * Method called during a go back action on the landing page
   */
  @Override
  public StorePageResult getPreviousPage(long sessionID) {
    IntakeHelper helper = new IntakeHelper();
    return helper.getLoginPreviousPageOnStart();
  }

  @Override
  public StorePageResult getPreviousPageSave() {
    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getLoginPreviousPageOnSave();
  }

  @Override
  public StorePageResult getPreviousPageSubmit() {
    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getLoginPreviousPageOnSubmit();
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterComplete(ExitIEGScriptKey key)
    throws AppException, InformationalException {
    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getIntakeCompleteNext(key);
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptBeforeComplete(
    ExitIEGScriptKey key) throws InformationalException, AppException {

    // load citizen session
    CitizenSession citizenSession = citizenSessionProvider.get();
    // The intake script info ID must be set to this execution before reading the details, so both
    // display checks below judge the current intake execution.
    citizenSession.loadSession(key.playerID);
    citizenSession.setIntakeScriptInfoID(key.iegExecutionID);
    ScriptInfoDetails intakeScriptInfoDetails = citizenSession
        .getIntakeScriptInfoDetails();

    boolean displayPrintAndExitPage = exitIntakeOptionsHelper
        .shouldDisplayPrintAndExitPage(intakeScriptInfoDetails);

    boolean displayReturnToScriptOrExitPage = exitIntakeOptionsHelper
        .shouldDisplayReturnToScriptOrExitPage(intakeScriptInfoDetails);

    // The two display checks are evaluated before this flag is read, so they run even when the
    // flag is false and the helper fallback is used.
    boolean useExitIntakeOptionsPage = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_USE_DYNAMIC_PAGE_PLAYER_PAGES);

    if (useExitIntakeOptionsPage) {
      // Print-and-exit wins over return-to-script-or-exit. If both checks are true, the flow still
      // goes to the PrintAndExit page; the options page is used only when both are false.
      if (displayPrintAndExitPage) {
        // exit to PrintAndExit page
        ExitIEGScriptResult result = new ExitIEGScriptResult();
        result.nextPage = Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_PRINT_AND_EXIT);
        // With iegExecutionID 42, the parameter string is "iegExecutionID=42".
        result.pageParams = "iegExecutionID=" + key.iegExecutionID;
        result.playerID = key.playerID;
        return result;

      } else if (displayReturnToScriptOrExitPage) {
        // exit to ReturnToScriptOrExit page
        ExitIEGScriptResult result = new ExitIEGScriptResult();
        result.nextPage = Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_RETURN_TO_SCRIPT_OR_EXIT);
        result.pageParams = "iegExecutionID=" + key.iegExecutionID;
        result.playerID = key.playerID;
        return result;

      } else {
        // exit to IntakeOptions page.

        // set the program IDs to the intake execution ID
        CitizenSession citizenSession2 = citizenSessionProvider.get();
        // The session is reloaded from playerID and the program IDs are set to the intake
        // execution ID. It is saved before the script info lookup so the change is stored even if
        // that lookup fails.
        citizenSession2.loadSession(key.playerID);
        citizenSession2.setProgramIDs(key.iegExecutionID);
        citizenSession2.saveSession();
        CitizenScriptInfo citizenScriptInfo = citizenScriptInfoDAO
            .get(key.iegExecutionID);
        // The script info's application-related ID serves as the intake application type. A value
        // of 7 yields pageParams "&intakeApplicationTypeID=7".
        long intakeApplicationTypeID = citizenScriptInfo
            .getApplicationRelatedId();
        ExitIEGScriptResult result = new ExitIEGScriptResult();
        result.nextPage = Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_EXIT_INTAKE_OPTIONS);
        result.pageParams = "&intakeApplicationTypeID="
          + intakeApplicationTypeID;
        result.pageType = "";
        result.playerID = key.playerID;
        // record the start script page in a new history stack
        citizenSession2.createHistoryStack();
        // A fresh history stack holding only the start-script page is built, then saved again so
        // the push is stored along with the earlier program ID change.
        citizenSession2.pushHistoryStack(
          Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_IEG_SCRIPT));
        citizenSession2.saveSession();
        return result;
      }
    }

    // Reached only when the dynamic page player property is false.
    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getExitBeforeCompleteNext(key);
  }

  @Override
  public ExitIEGScriptResult exitIEGScriptAfterSubmit(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    SaveOrSubmitHelper helper = new SaveOrSubmitHelper();
    return helper.getSubmissionCompleteNext(key);

  }
}
