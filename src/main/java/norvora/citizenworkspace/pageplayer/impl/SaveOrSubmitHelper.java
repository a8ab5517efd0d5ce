package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CitizenWorkspaceUserStrategy;
import norvora.citizenworkspace.message.SAVEORSUBMITHELPER;
import norvora.citizenworkspace.navigator.impl.CWProcessNavigatorEvents;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.pageplayer.internal.impl.ScriptInfoDetails;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Datastore;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.applicationprocessing.impl.OnlineApplicationProcessor;
import norvora.workspaceservices.applicationprocessing.impl.SubmissionInformation;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.List;

public class SaveOrSubmitHelper {

  public final static String INTAKE_IEG_EXECUTION_ID_URL_PARAMETER = "intakeIEGExecutionID"; //$NON-NLS-1$

  public final static String INTAKE_APPLICATION_ID_URL_PARAMETER = "applicationID"; //$NON-NLS-1$

  private final static Object PLAYER_ID_URL_PARAMETER = "playerID"; //$NON-NLS-1$

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private Provider<OnlineApplicationProcessor> onlineApplicationProcessorProvider;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private EventDispatcherFactory<CWProcessNavigatorEvents> navigatorProcessEventsDispatcher;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private CitizenWorkspaceUserStrategy citizenWorkspaceUserStrategy;

  private boolean intakeAllowLogin;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public SaveOrSubmitHelper() {

    // Members are injected by hand because instances are created with new, here and inside
    // getSelectSubmitApplicationNext, so Guice never builds them. Injection must run before any
    // injected field is used.
    GuiceWrapper.getInjector().injectMembers(this);

    // This value is read once here, but every routing method that depends on it reads the property
    // again before use. The later reads keep routing in step with the configuration at call time,
    // not at construction time.
    intakeAllowLogin = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);

  }

  /**
   * Returns the next page when the intake script has completed or when the 'Save and Exit' button is clicked.
   *
   * @param key
   *          ExitIEGScriptKey => identifies the intake script execution and citizen session for intake
   *
   * @return the next page to redirect to
   *
   */
  public ExitIEGScriptResult getExitBeforeCompleteNext(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    final ExitIEGScriptResult result = new ExitIEGScriptResult();

    final Long scriptExecutionId = key.iegExecutionID;

    // Query citizen session and determine what page the intake script is exiting to.
    final CitizenSession citizenSession = citizenSessionProvider.get();

    // The session must be loaded before it is modified, because setProgramIDs and the routing
    // below read state from the loaded player.
    citizenSession.loadSession(key.playerID);

    // Update the programs in the citizen session
    citizenSession.setProgramIDs(key.iegExecutionID);

    // The session is saved here so the updated programs are persisted before the next page is
    // worked out. It is saved again after the history stack is rebuilt.
    citizenSession.saveSession();

    result.nextPage = getExitBeforeCompleteNextPage(citizenSession.getIntakeScriptInfoDetails());

    result.playerID = key.playerID;

    // if return to script is determined pass the script execution ID along
    if (result.nextPage.equals(Configuration.getProperty(EnvVars.ENV_CW_PAGE_RETURN_TO_SCRIPT_OR_EXIT))) {
      // This parameter has no leading '&', unlike the ones built by
      // getIntakeIEGExecutionIdParameter. For example, an ID of 42 gives "iegExecutionID=42".
      result.pageParams = "iegExecutionID" + "=" + scriptExecutionId;
    }

    // clean history stack and re-add the start script page to exit citizen back to intake script
    citizenSession.createHistoryStack();
    citizenSession.pushHistoryStack(Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_IEG_SCRIPT));
    citizenSession.saveSession();

    return result;
  }

  /**
   * Returns the previous page of save or submit when the create account
   * or login link is clicked when saving and exiting a script
   *
   * @param playerId
   *          The norvora citizen session ID
   * @return the previous page to redirect to
   *
   */
  public StorePageResult getSaveCreateAccOrLoginPreviousPage(long playerId)
    throws AppException, InformationalException {

    final StorePageResult result = new StorePageResult();

    final CitizenSession citizenSesion = citizenSessionProvider.get();

    citizenSesion.loadSession(playerId);

    result.nextPage = getExitBeforeCompleteNextPage(citizenSesion.getIntakeScriptInfoDetails());

    return result;
  }

  /**
   * Get the next page on exit before complete of intake script
   *
   * @param scriptInfoDetails
   *
   * @return String value of page to redirect to
   *
   */
  private String getExitBeforeCompleteNextPage(ScriptInfoDetails scriptInfoDetails)
    throws AppException, InformationalException {

    final Datastore datastore = DatastoreHelper.openDatastore(scriptInfoDetails.getSchemaName());

    final IntakeApplicationType intakeApplicationType = DatastoreHelper.getIntakeApplicationType(
      scriptInfoDetails.getRootDatastoreEntityID(), datastore);

    // A script counts as resumed only when it is in progress and the user is logged in. An
    // anonymous user resuming is routed like a new script.
    if (CitizenScriptStatusEntry.IN_PROGRESS.equals(scriptInfoDetails.getStatus()) &&
      securityHelperProvider.get().isUserLoggedIn()) {
      // resuming an in progress application of a logged in user

      if (intakeApplicationType.getSubmitOnCompletionInd()) {

        return getNextPageSubmitOnCompleteResumedScript(intakeApplicationType);

      } else {

        return getNextPageSubmitBeforeCompleteResumedScript(intakeApplicationType);
      }

    } else {
      // Opening a script

      if (intakeApplicationType.getSubmitOnCompletionInd()) {

        return getNextPageSubmitOnCompleteNewScript(intakeApplicationType);
      } else {

        return getNextPageSubmitBeforeCompleteNewScript(intakeApplicationType);

      }
    }
  }

  private String getNextPageSubmitBeforeCompleteNewScript(IntakeApplicationType intakeApplicationType) {

    String page = null;

    // The flag is read from configuration again on each call, and the field is overwritten, so a
    // change to the property takes effect without building a new helper.
    intakeAllowLogin = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);

    if (intakeAllowLogin) {

      page = getPageForIntakeWhenLoginAllowed(intakeApplicationType);

    } else {
      final boolean showConfirmQuit = Configuration.getBooleanProperty(EnvVars.ENV_CW_DISPLAY_CONFIRM_QUIT_INTAKE);
      // Only reached when login is not allowed. With confirm-quit switched on, the citizen is
      // offered return-or-exit, and the PDF and submission-script combination is not checked here
      // at all.
      if (showConfirmQuit) {

        page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_RETURN_TO_SCRIPT_OR_EXIT);

      } else {

        page = getNextPageSubmitNotIntakeAllowLogin(intakeApplicationType);

      }
    }

    return page;
  }

  /**
   * Returns the page when after completing a script and when login to save application is allowed.
   *
   * @param type
   *          IntakeApplicationType for the intake script initiated
   *
   * @return string value of the page to redirect to
   *
   */
  private String getPageForIntakeWhenLoginAllowed(IntakeApplicationType type) {

    String retval = "";

    // The four branches cover every combination of PDF form and submission script. Only the case
    // with neither one throws, so an application type must have at least one of them to be exited.
    if (hasPDFForm(type) && hasSubmissionScript(type)) {
      // go to save, submit, print page

      retval = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_SUBMIT_PRINT_OR_EXIT);

    } else if (hasPDFForm(type) && !hasSubmissionScript(type)) {
      // go to  save or print pg

      retval = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_PRINT_OR_EXIT);

    } else if (!hasPDFForm(type) && hasSubmissionScript(type)) {
      // go to save or submit pg

      retval = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_SUBMIT_OR_EXIT);

    } else if (!hasPDFForm(type) && !hasSubmissionScript(type)) {

      // This is unchecked and not declared, so it propagates through callers that only declare
      // AppException and InformationalException.
      throw new AppRuntimeException(SAVEORSUBMITHELPER.ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT);

    }

    return retval;
  }

  /**
   * Get the next page on exit for a new script when ICD=true, depending on whether login is allowed
   *
   * @param intakeApplicationType
   *          The intake application type
   *
   * @return The page to redirect based on whether the script has finished or not and values of attribute of intake
   *         application type
   *
   */

  private String getNextPageSubmitOnCompleteNewScript(IntakeApplicationType intakeApplicationType) {

    intakeAllowLogin = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);

    if (intakeAllowLogin) {

      return getNextPageSubmitIntakeAllowLogin(intakeApplicationType);

    } else {

      return getNextPageSubmitNotIntakeAllowLogin(intakeApplicationType);

    }

  }

  /**
   * Returns the page when there is an ICD and when login to save application is not allowed.
   *
   * @param intakeApplicationType
   *          IntakeApplicationType for the intake script initiated
   *
   * @return string value for the page to redirect to
   *
   */
  protected String getNextPageSubmitNotIntakeAllowLogin(IntakeApplicationType intakeApplicationType) {

    String page = null;

    if (hasPDFForm(intakeApplicationType) && hasSubmissionScript(intakeApplicationType)) {
      // go to submit or print pg

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_PRINT_OR_EXIT);

    } else if (hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {
      // go to print and exit

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PRINT_AND_EXIT);

    } else if (!hasPDFForm(intakeApplicationType) && hasSubmissionScript(intakeApplicationType)) {
      // go to submit or exit pg

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_OR_EXIT);

    } else if (!hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {

      throw new AppRuntimeException(SAVEORSUBMITHELPER.ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT);

    }

    return page;
  }

  /**
   * Returns the page when there is an ICD and login is allowed
   *
   * @param intakeApplicationType
   *          IntakeApplicationType for the intake script initiated
   *
   * @return String value of the page to redirect to
   *
   */
  protected String getNextPageSubmitIntakeAllowLogin(IntakeApplicationType intakeApplicationType) {

    String page = null;

    // When login is allowed, having a PDF form routes to save-print-or-exit whether or not a
    // submission script exists. Submit is offered only once the citizen is logged in.
    if (hasPDFForm(intakeApplicationType) && hasSubmissionScript(intakeApplicationType)) {
      // go to save, print or exit pg

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_PRINT_OR_EXIT);

    } else if (hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {
      // go to save, print or exit pg

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_PRINT_OR_EXIT);

    } else if (!hasPDFForm(intakeApplicationType) && hasSubmissionScript(intakeApplicationType)) {
      // go to save or exit pg

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_OR_EXIT);

    } else if (!hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {

      throw new AppRuntimeException(SAVEORSUBMITHELPER.ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT);

    }

    return page;
  }

  /**
   * Get the next page on exit if a resume script has completed and ICD=false
   *
   * @param intakeApplicationType
   *          The intake application type
   *
   * @return The page to redirect to based on whether the script has finished or not and values of attribute of intake
   *         application type
   *
   */

  // Resumed scripts
  private String getNextPageSubmitBeforeCompleteResumedScript(IntakeApplicationType intakeApplicationType) {

    // redirect to same pages as when a script is first initiated
    return getNextPageSubmitBeforeCompleteNewScript(intakeApplicationType);

  }

  /**
   * Get the next page on exit if a resume script has completed and ICD=true
   *
   * @param intakeApplicationType
   *          The intake application type
   *
   * @return The page to redirect to based on whether the script has finished or not and values of attribute of intake
   *         application type
   *
   */

  private String getNextPageSubmitOnCompleteResumedScript(IntakeApplicationType intakeApplicationType) {

    String page = null;

    // For a resumed in-progress script of a logged-in user, having a PDF form always routes to
    // print-and-exit. Without a PDF form it routes to confirm-exit.
    if (hasPDFForm(intakeApplicationType) && hasSubmissionScript(intakeApplicationType)) {
      // go to print and exit

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PRINT_AND_EXIT);

    } else if (hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {
      // go to print and exit confirmation pg

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PRINT_AND_EXIT);

    } else if (!hasPDFForm(intakeApplicationType) && hasSubmissionScript(intakeApplicationType)) {
      // go to confirm exit pg

      page = Configuration.getProperty(EnvVars.ENV_CW_PAGE_CONFIRM_EXIT);

    } else if (!hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {

      throw new AppRuntimeException(SAVEORSUBMITHELPER.ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT);

    }

    return page;
  }

  /**
   * Has PDF Form
   *
   * @param intakeApplicationType
   *          the application type to check
   *
   * @return whether or not the application type has a PDF form
   *
   */
  private boolean hasPDFForm(IntakeApplicationType intakeApplicationType) {

    PDFForm pdfForm = null;
    try {
      pdfForm = intakeApplicationType.getPDFForm();
      // getPDFForm can return null, or it can return a form whose record cannot be read. Touching
      // the name forces that read, so a dangling form reference surfaces here as
      // RecordNotFoundException.
      if (pdfForm != null) {
        pdfForm.name().getValue();
      }
    } catch (final RecordNotFoundException e) {
      // A form whose record is missing counts the same as having no form, so routing falls back to
      // the no-PDF branches and does not fail.
      pdfForm = null;
    }

    return pdfForm != null;
  }

  /**
   * Has Submission Script
   *
   * @param intakeApplicationType
   *          the application type to check
   *
   * @return whether or not the application type has a submission script
   *
   */
  private boolean hasSubmissionScript(IntakeApplicationType intakeApplicationType) {

    final String scriptId = intakeApplicationType.getSubmissionScriptID();

    // Both null and empty IDs mean there is no submission script. The null check comes first so
    // that isEmpty never receives null.
    return (scriptId != null && !StringHelper.isEmpty(scriptId));

  }

  /**
   * Get page to redirect to on save application which depends on if user is logged in
   * If user is logged in get page to redirect to otherwise go to create account page
   *
   * @param playerId
   *          Player ID to retrieve citizen session
   * @return returns page as string to redirect to
   */
  public StorePageResult getSelectSaveApplicationNext(long playerId)
    throws AppException, InformationalException {

    StorePageResult result = null;

    if (securityHelperProvider.get().isUserLoggedIn()) {

      result = getLoggedInUserSaveApplicationNext(playerId, TransactionInfo.getProgramUser());

    } else {

      result = new StorePageResult();

      // Account creation defaults to enabled when the property is absent.
      final boolean enableAccountCreation = Configuration.getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION,
        true);

      if (!enableAccountCreation) {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);

        // set process info on citizen session

        final CitizenSession citizenSession = citizenSessionProvider.get();

        citizenSession.loadSession(playerId);

        // The process is saved so that, after logging in, the flow can carry on with the saved
        // application. The chosen page is login only.
        citizenSession.saveProcess();

        citizenSession.saveSession();

      } else {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_CREATE_ACC_OR_LOGIN);
      }

    }

    return result;
  }

  /**
   * Gets the selected Print Application navigation when the Print Application event handler
   * is called from Print and Exit page.
   *
   * @param playerId
   *          Player ID to retrieve citizen session
   *
   * @return returns selected navigation based on logged in user
   */
  public StorePageResult getSelectPrintApplicationNext(long playerId)
    throws AppException, InformationalException {

    final StorePageResult result = new StorePageResult();

    final CitizenSession citizenSesion = citizenSessionProvider.get();

    citizenSesion.loadSession(playerId);

    // The status check runs before the login check and calls getIntakeScriptInfoDetails, so the
    // session's script details must already be present.
    if (CitizenScriptStatusEntry.IN_PROGRESS.equals(citizenSesion.getIntakeScriptInfoDetails().getStatus()) &&
      securityHelperProvider.get().isUserLoggedIn()) {

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PRINT_AND_EXIT);

    } else {

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_PRINT_OR_EXIT);

    }

    return result;
  }

  /**
   * Gets the previous page when a user navigates away from the login page when
   * clicking on the save and exit button
   *
   * @return returns selected navigation based on whether account creation is enabled
   */
  public StorePageResult getLoginPreviousPageOnSave() {

    final StorePageResult result = new StorePageResult();

    final boolean enableAccountCreation = Configuration.getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION,
      true);

    if (!enableAccountCreation) {

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);

    } else {

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_CREATE_ACC_OR_LOGIN);
    }

    return result;

  }

  /**
   * Gets the previous page when a user navigates away from the login page on the submit flow
   *
   * @return returns String value of the page to redirect to
   */
  public StorePageResult getLoginPreviousPageOnSubmit() {

    final StorePageResult result = new StorePageResult();

    // Mandatory login sends the user to login or account creation only. Otherwise a
    // continue-without-login choice is also offered.
    final boolean isMandatorySubmit = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_SUBMIT_MANDATORY_LOGIN);

    if (isMandatorySubmit) {

      final boolean enableAccountCreation = Configuration.getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION,
        true);

      if (!enableAccountCreation) {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);

      } else {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_CREATE_ACC_OR_LOGIN);
      }

    } else {

      final boolean enableAccountCreation = Configuration.getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION,
        true);

      if (!enableAccountCreation) {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_LOGIN_OR_CONTINUE);

      } else {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_CREATE_ACC_LOGIN_OR_CONTINUE);

      }
    }

    return result;

  }

  /**
   * Get the next  page to redirect to if the user is logged in for the save and exit flow
   *
   * @param playerId
   * @param username
   * @return String with page to redirect to
   * @throws InformationalException
   * @throws AppException
   */
  public StorePageResult getLoggedInUserSaveApplicationNext(long playerId, String username)
    throws InformationalException, AppException {

    StorePageResult result = new StorePageResult();

    final CitizenSession citizenSession = citizenSessionProvider.get();

    final IntakeHelper intakeHelper = new IntakeHelper();

    citizenSession.loadSession(playerId);

    // Determine what is the current application that the citizen was applying for
    final long applicationRelatedId = citizenScriptInfoDAO.get(citizenSession.getIntakeScriptInfoID())
      .getApplicationRelatedId();

    final IntakeApplicationType currentAppType = intakeApplicationTypeDAO.get(applicationRelatedId);
    final List<ProgramType> programsUserAppliesFor = citizenSession.getPrograms();

    final ApplicationProgramList appPrograms = intakeHelper.checkPendingApplications(currentAppType,
      programsUserAppliesFor, username);
    // If any programs are disallowed, redirect to a pending disposition page
    // Otherwise check for in progress applications of the same type
    if (!appPrograms.getDisallowedPrograms().isEmpty()) {
      if (appPrograms.getAllowedPrograms().isEmpty()) {
        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PENDING_DISPOSITION_ALL_APPS);
      } else {
        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PENDING_DISPOSITION_APPS);
      }

    } else if (citizenSession.userHasInProgressApplicationsOfSameType(username) &&
      !citizenSession.isCurrentApplicationInProgress(username)) {

      // A fresh result is made here, so only nextPage is set on this path.
      result = new StorePageResult();

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_RETAIN_OR_SAVE_APPLICATION);

    } else {

      result = getSaveApplicationNext(playerId);

    }
    return result;
  }

  /**
   * Method for deleting in progress application for logged in user
   *
   * @param playerID
   * @param username
   * @throws InformationalException
   * @throws AppException
   */
  public void deleteInProgressApplications(long playerID, String username)
    throws InformationalException, AppException {

    final CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(playerID);
    citizenSession.cancelInProgressApplicationsForUser(username);
  }

  /**
   * Get the next page from citizen session on a save application, setup for a just logged in user
   *
   * @param playerId
   *          Player ID to retrieve citizen session
   *
   * @return returns String value of the page to redirect next (after save and exit)
   */
  public StorePageResult getSaveApplicationNext(long playerId)
    throws InformationalException {

    // The application is saved before the confirmation page is returned, so a failed save throws
    // and no confirmation is shown.
    final StorePageResult result = new StorePageResult();

    final CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(playerId);

    citizenSession.saveApplication();

    result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SAVE_CONFIRMATION);

    return result;
  }

  public void saveApplication(CitizenScriptInfo citizenScriptInfo) throws InformationalException {

    // Only OPEN script infos are saved. For any other lifecycle state the call does nothing.
    if (CitizenScriptStatusEntry.OPEN.equals(citizenScriptInfo.getLifecycleState())) {

      citizenScriptInfo.save();

    }

  }

  /**
   * Get the next page on exit if the script has completed when it was initiated as a new script
   *
   * @param key
   * @return returns String with page to redirect to
   * @throws AppException
   * @throws InformationalException
   */
  public ExitIEGScriptResult getIntakeCompleteNext(ExitIEGScriptKey key)
    throws AppException, InformationalException {

    // Query citizen session and determine what page the intake script is exiting to

    final CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(key.playerID);

    // call pre-submitProcess to update citizen session details before submission
    citizenSession.presubmitProcess();

    // Update the programs in the citizen session
    citizenSession.setProgramIDs(key.iegExecutionID);

    // update intake script details in citizen session
    if (citizenSession.getIntakeScriptInfoID() == 0) {

      citizenSession.setIntakeScriptInfoID(key.iegExecutionID);
    }

    // clean history stack and re-add the start script page to exit citizen back to intake script
    citizenSession.createHistoryStack();
    citizenSession.pushHistoryStack(Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_IEG_SCRIPT));

    citizenSession.saveSession();

    // get intake application type of this application
    final IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(
      key.iegExecutionID);

    final Datastore datastore = DatastoreHelper.openDatastore(scriptExecution.getSchemaName());

    final IntakeApplicationType intakeApplicationType = DatastoreHelper.getIntakeApplicationType(
      scriptExecution.getRootEntityID(), datastore);

    // A PDF form without a submission script finishes on print-and-exit. Every case with a
    // submission script continues into the submit selection.
    if (hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {

      final ExitIEGScriptResult result = new ExitIEGScriptResult();
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PRINT_AND_EXIT_ON_COMPLETE);
      result.playerID = key.playerID;
      return result;

    } else if (!hasPDFForm(intakeApplicationType) && !hasSubmissionScript(intakeApplicationType)) {

      throw new AppRuntimeException(SAVEORSUBMITHELPER.ERR_NO_PDF_FORM_AND_SUBMISSION_SCRIPT);
    }

    return getSelectSubmitApplicationNext(key.playerID);
  }

  /**
   * Get page to redirect to on submit, if user will be prompted to select a different navigation depending on if user is logged in
   *
   * @param playerId
   *          Player ID to retrieve citizen session
   *
   * @return returns page as string to redirect to
   */
  public ExitIEGScriptResult getSelectSubmitApplicationNext(Long playerId)
    throws AppException, InformationalException {

    final ExitIEGScriptResult result = new ExitIEGScriptResult();

    // The field is refreshed from configuration for each submit decision, the same as on the
    // save-side paths.
    intakeAllowLogin = Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);

    if (securityHelperProvider.get().isUserLoggedIn()) {

      StorePageResult res = new StorePageResult();
      res = getLoggedInUserSubmitApplicationNext(playerId, TransactionInfo.getProgramUser());

      result.nextPage = res.nextPage;
      result.pageType = res.pageType;
      result.pageParams = res.pageParams;

    } else if (Configuration.getBooleanProperty(EnvVars.ENV_CW_INTAKE_SUBMIT_MANDATORY_LOGIN)) {

      final boolean enableAccountCreation = Configuration.getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION,
        true);

      if (!enableAccountCreation) {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);

      } else {

        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_CREATE_ACC_OR_LOGIN);
      }

    } else {

      // This default is overwritten on every inner branch, whatever the value of intakeAllowLogin.
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_CREATE_ACC_LOGIN_OR_CONTINUE);

      if (intakeAllowLogin) {

        final boolean enableAccountCreation = Configuration.getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION,
          true);

        if (!enableAccountCreation) {

          result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_LOGIN_OR_CONTINUE);

        } else {

          result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_SUBMIT_CREATE_ACC_LOGIN_OR_CONTINUE);
        }

      } else {

        StorePageResult tempResult = new StorePageResult();

        // A new helper is built here. Its constructor injects itself, so it works on its own
        // provider-backed session rather than on this instance's state.
        tempResult = new SaveOrSubmitHelper().getCallSubmissionScriptDetails(playerId, TransactionInfo.getProgramUser());

        result.nextPage = tempResult.nextPage;
        result.pageParams = tempResult.pageParams;
        result.pageType = tempResult.pageType;

        // call submitProcess to update citizen session details for the submission
        final CitizenSession citizenSession = citizenSessionProvider.get();

        citizenSession.loadSession(playerId);

        citizenSession.submitProcess();

        citizenSession.saveSession();

      }

    }

    result.playerID = playerId;

    return result;
  }

  /**
   * Get the next page to redirect to if a user is logged in in the submit flow return the next page depeding on
   * options allowed and whether user has in progress application of the same type
   *
   * @param playerId
   *          Player ID to retrieve citizen session
   *
   * @return returns String value of the page to redirect to
   */
  public StorePageResult getLoggedInUserSubmitApplicationNext(long playerId, String username)
    throws InformationalException, AppException {

    StorePageResult result = new StorePageResult();
    final IntakeHelper intakeHelper = new IntakeHelper();

    final CitizenSession citizenSesion = citizenSessionProvider.get();
    citizenSesion.loadSession(playerId);

    final long applicationRelatedId = citizenScriptInfoDAO.get(citizenSesion.getIntakeScriptInfoID())
      .getApplicationRelatedId();

    final IntakeApplicationType currentAppType = intakeApplicationTypeDAO.get(applicationRelatedId);
    final List<ProgramType> programsUserAppliesFor = citizenSesion.getPrograms();

    final ApplicationProgramList appPrograms = intakeHelper.checkPendingApplications(currentAppType,
      programsUserAppliesFor, username);

    // If any programs are disallowed, redirect to a pending disposition page
    // Otherwise check for in progress applications of the same type

    if (!appPrograms.getDisallowedPrograms().isEmpty()) {
      if (appPrograms.getAllowedPrograms().isEmpty()) {
        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PENDING_DISPOSITION_ALL_APPS);
      } else {
        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_PENDING_DISPOSITION_APPS);
      }

    } else {
      // Check if there are inprogress applications and present to retain and submit page
      result = checkInprogressApplicationsOnSubmit(playerId, username);
    }

    return result;
  }

  /**
   * Get the next page on exit if the submission has completed successfully.
   *
   * @param key
   * @return returns String with page to redirect to
   * @throws AppException
   * @throws InformationalException
   */
  public ExitIEGScriptResult getSubmissionCompleteNext(ExitIEGScriptKey key)
    throws AppException, InformationalException {

    final ExitIEGScriptResult result = new ExitIEGScriptResult();

    // setup input parameters for its related executing intake application and user that submitted .
    final IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(
      key.iegExecutionID);

    final SubmissionInformation inputForSubmission = new SubmissionInformation(scriptExecution.getRootEntityID(),
      scriptExecution.getSchemaName(), key.playerID);

    // submit the intake application based on details of the executing intake script
    final CitizenSession citizenSesion = citizenSessionProvider.get();

    citizenSesion.loadSession(key.playerID);

    final OnlineApplicationProcessor onlineApplicationProcessor = onlineApplicationProcessorProvider.get();
    final IntakeApplication intakeApplication = onlineApplicationProcessor.submitIntakeApplication(inputForSubmission,
      citizenWorkspaceUserStrategy.getEffectiveUser(citizenSesion.getNavigatorToken()));

    boolean hasAssociatedMotivation = false;

    // The motivation link is cleared once it has been detected. The flag keeps the routing
    // decision for later, after the session value is reset.
    if (citizenSesion.getMotivationID().longValue() != 0) {

      hasAssociatedMotivation = true;

      citizenSesion.setMotivationID(0L);

    }
    // A non-zero navigator ID means a navigator is attached, and it is told of the submission
    // using the same effective user that submitted it.
    if (citizenSesion.getNavigatorID().longValue() != 0) {
      // notify the navigator of the submitted intake
      final ConcernRole navigator = concernRoleDAO.get(citizenSesion.getNavigatorID());

      navigatorProcessEventsDispatcher.get(CWProcessNavigatorEvents.class).submitIntake(intakeApplication, navigator,
        citizenWorkspaceUserStrategy.getEffectiveUser(citizenSesion.getNavigatorToken()));
    }

    // update intake script ID on citizen session
    citizenSesion.submitInProgressScriptInfo(intakeApplication.getIntakeApplicationType().getID(),
      OnlineScriptTypeEntry.INTAKE);

    final CitizenScriptInfo scriptInfo = citizenScriptInfoDAO.get(key.iegExecutionID);
    // The code match ignores case, so only submission-type script infos are moved to submitted
    // here. Intake script infos are left untouched.
    if (OnlineScriptTypeEntry.SUBMISSION.getCode().equalsIgnoreCase(scriptInfo.getScriptType().getCode())) {
      scriptInfo.submit();
    }
    if (hasAssociatedMotivation) {

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_FROM_MOTIVATION_POST_SUBMIT);

    } else {

      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_POST_SUBMIT);

    }

    result.playerID = key.playerID;
    // The parameters start with '&' so they can be appended to an existing query string. For
    // example, application 7 gives "&applicationID=7".
    final StringBuffer params = new StringBuffer();
    params.append('&');
    params.append(SaveOrSubmitHelper.INTAKE_APPLICATION_ID_URL_PARAMETER);
    params.append('=');
    params.append(intakeApplication.getID());
    result.pageParams = params.toString();

    return result;
  }

  /**
   * Get the next page to redirect to when submitting after script has completed and when user has
   * pending applications.
   * @param playerId
   *          Player ID to retrieve citizen session
   * @param username
   * @return
   *          returns String with page to redirect to
   * @throws AppException
   * @throws InformationalException
   */
  public StorePageResult checkInprogressApplicationsOnSubmit(long playerId, String username)
    throws AppException, InformationalException {

    final StorePageResult result = new StorePageResult();

    final CitizenSession citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(playerId);

    // Any in-progress application of the same type leads to the retain-or-submit page, whether or
    // not it is the current one. This differs from the save path.
    if (citizenSession.userHasInProgressApplicationsOfSameType(username)) {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_RETAIN_OR_SUBMIT_APPLICATION);

    } else {

      // retrieve details of a submission script execution from citizen session and navigate to submission script
      return getCallSubmissionScriptDetails(playerId, username);
    }

    return result;
  }

  /**
   * Adds the allowed programs to the intake script info and returns the start submission script page
   * with the intake IEG execution ID as page parameter
   *
   * @param playerId
   * @param username
   * @return the page details to start the submission script
   * @throws AppException
   * @throws InformationalException
   */
  public StorePageResult getCallSubmissionScriptDetails(long playerId, String username)
    throws AppException, InformationalException {

    final CitizenSession citizenSesion = citizenSessionProvider.get();

    citizenSesion.loadSession(playerId);

    final IntakeApplicationType currentAppType = intakeApplicationTypeDAO.get(
      citizenSesion.getIntakeScriptInfoDetails().getApplicationRelatedId());
    final List<ProgramType> programsUserAppliesFor = citizenSesion.getPrograms();

    final IntakeHelper intakeHelper = new IntakeHelper();

    final ApplicationProgramList appPrograms = intakeHelper.checkPendingApplications(currentAppType,
      programsUserAppliesFor, username);

    final StorePageResult result = new StorePageResult();
    result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_SUBMISSION_SCRIPT);
    // The page type is set to resolve so the start-submission-script page is worked out by a
    // resolver, not taken as a fixed page.
    result.pageType = "resolve";

    // Only the allowed programs are recorded on the intake script info before the submission
    // script starts. Disallowed ones are left off.
    citizenScriptInfoDAO.get(citizenSesion.getIntakeScriptInfoDetails().getCitizenScriptInfoID()).addPrograms(
      appPrograms.getAllowedProgramTypes());

    result.pageParams = getIntakeIEGExecutionIdParameter(
      citizenSesion.getIntakeScriptInfoDetails().getCitizenScriptInfoID());

    return result;
  }

  /**
   * This builds the parameter for the submission script's intake execution. For example, ID 15
   * gives "&intakeIEGExecutionID=15", and a null ID gives "&intakeIEGExecutionID=null".
   */
  public String getIntakeIEGExecutionIdParameter(Long intakeIEGExecutionId) {

    final StringBuffer buffer = new StringBuffer();
    buffer.append('&');
    buffer.append(INTAKE_IEG_EXECUTION_ID_URL_PARAMETER);
    buffer.append('=');
    buffer.append(intakeIEGExecutionId);
    return buffer.toString();
  }

}
