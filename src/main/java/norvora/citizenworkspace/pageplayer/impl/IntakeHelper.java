package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ApplicationCategory;
import norvora.citizenworkspace.configuration.impl.ApplicationCategoryDAO;
import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.citizenworkspace.configuration.impl.PDFFormDAO;
import norvora.citizenworkspace.facade.struct.SetupIntakeResult;
import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CitizenWorkspaceUtils;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides useful methods common to all page processing for intake
 */
public class IntakeHelper {
  public static final String RESOLVE_PAGE_TYPE = "resolve";
  public static final String APPLICATION_ID_URL_PARAMETER = "applicationID";
  public static final String PROGRAM_IDS_URL_PARAMETER = "programIDs";

  @Inject
  private CitizenScriptInfoDAO citizenscriptInfoDAO;

  @Inject
  private ApplicationCategoryDAO applicationCategoryDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  @Inject
  private PDFFormDAO pdfFormDAO;

  /**
   * Read once in the constructor, so a change to the property only applies to helpers created
   * afterwards.
   */
  private final boolean intakeAllowLogin;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  private CitizenSession citizenSession;

  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;

  @Inject
  private CitizenWorkspaceUtils citizenWorkspaceUtils;

  /**
   * Members are injected here rather than by a caller, so this constructor must run before any
   * field is used.
   */
  public IntakeHelper() {
    GuiceWrapper.getInjector().injectMembers(this);
    intakeAllowLogin = Configuration
      .getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);
  }

  /**
   * Starts the intake process in CWS.
   *
   * @param playerId
   *          the players ID
   * @return the result of the set up
   */
  public SetupIntakeResult setupIntake(final long playerId)
    throws AppException, InformationalException {

    SetupIntakeResult result = new SetupIntakeResult();
    // @formatter:off
    // load player ID
    citizenSession = citizenSessionProvider.get();
    // Loads the session for this player ID; a new one is created only when none exists, so a
    // returning player keeps their session.
    citizenSession.loadSession(playerId);
    if (!citizenSession.isExistingSession()) {
      // create new session
      citizenSession.createSession();
    }
    // set client process
    citizenSession.startProcess(PagePlayerState.CwsProcess.INTAKE);
    // Defaults to true, so screening results are cleared unless the property explicitly turns this
    // off.
    boolean clearScreeningData = Configuration.getBooleanProperty(
      EnvVars.ENV_CW_INTAKE_RESETS_SCREENING_RESULTS, true);
    if (clearScreeningData) {
      citizenSession.setScreeningScriptInfoID(0l);
    }
    // Saved after the process and screening reset, so both changes are stored together before the
    // ID is returned.
    citizenSession.saveSession();

    result.playerID = citizenSession.getSessionID();

    // Logged in user - so proceed as normal
    if (securityHelperProvider.get().isUserLoggedIn()) {
      StorePageResult nextPage = getLoginNextPage(
        TransactionInfo.getProgramUser());
      result.nextPage = nextPage.nextPage;
      result.pageParams = nextPage.pageParams;
      result.pageType = nextPage.pageType;
      return result;
    }
    String nextPage = null;

    // Defaults to true, so authentication is required unless the property turns it off.
    boolean isAuthenticatedIntake = Configuration
      .getBooleanProperty(EnvVars.ENV_CW_AUTHENTICATED_INTAKE_REQUIRED, true);

    // Authenticated intake required.
    // As not logged in - record starting page with mandatory login page
    if (isAuthenticatedIntake) {
      boolean enableAccountCreation = Configuration.getBooleanProperty(
          EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);
      // Account creation not supported- ensure that user logins
      if (!enableAccountCreation) {
        // With account creation off, only the plain login page is offered and no anonymous account
        // is made, so username and password stay unset.
        nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
      } else {
        // Ask the user to logins or create an account
        nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_INTAKE_MANDATORY_LOGIN);
        // login is required
        result.loginRequiredInd = true;
        // A temporary anonymous account is created so the user is logged in in the background
        // while choosing to log in or create an account.
        SetupTriageResult tempUserResult = cwSecurityHelper
          .createAnonymousAccount();
        result.username = tempUserResult.username;
        result.password = tempUserResult.password;
        result.usertype = tempUserResult.usertype;

      }
    } else {
      // Check login is supported in intake
      if (intakeAllowLogin) {

        boolean enableAccountCreation = Configuration
          .getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);
        if (!enableAccountCreation) {
          nextPage = Configuration.getProperty(
            EnvVars.ENV_CW_PAGE_INTAKE_OPTIONAL_LOGIN_NO_CREATE);
        } else {
          // Ask the user to login or create an account
          nextPage = Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_INTAKE_OPTIONAL_LOGIN);
        }
      } else {
        // With login not allowed in intake, the flow starts directly, but an anonymous account is
        // still created just below.
        StorePageResult storePageResult = getInitialProcessingNext(
          TransactionInfo.getProgramUser());
        nextPage = storePageResult.nextPage;
        result.pageParams = storePageResult.pageParams;
        result.pageType = storePageResult.pageType;
      }
      // Set the login required indicator - Do this even if screening is
      // supported as could lead to eligibility / registration - so will be
      // needed
      result.loginRequiredInd = true;
      // Login/Create account is supported.
      // create a temporary account for the user so that they are logged in
      // in the background. Needed for following process.
      SetupTriageResult tempUserResult = cwSecurityHelper
        .createAnonymousAccount();
      result.username = tempUserResult.username;
      result.password = tempUserResult.password;
      result.usertype = tempUserResult.usertype;
    }
    result.nextPage = nextPage;
    return result;
    // @formatter:on
  }

  /**
   * Returns the next page to be shown after the logged in user starts intake.
   *
   * @return the next page details
   */
  public StorePageResult getLoginNextPage(String username)
    throws AppException, InformationalException {

    // Want to see if we have any in-progress applications for the user
    List<CitizenScriptInfo> inProgressApplications = citizenscriptInfoDAO
      .searchInProgressForUserByScriptType(username,
        OnlineScriptTypeEntry.INTAKE);
    // Pending program applications count as well as in-progress scripts, so a user with either is
    // sent to the applications page.
    List<IntakeProgramApplication> pendingApplications = intakeProgramApplicationDAO
      .listByUsernameAndStatus(username, IntakeProgramApplicationStatusEntry.PENDING);
    
    // Any value at all, even an empty one, sends the user to the resolve page, since only null is
    // tested; the lookups above still run first.
    String redirectToUIM = Configuration
    .getProperty(EnvVars.ENV_CW_OVERRIDE_APPLICATION_SELECTION_PAGE);
	if (null != redirectToUIM) {
	  StorePageResult result = new StorePageResult();
	  result.pageType = RESOLVE_PAGE_TYPE;
	  result.nextPage = "ResolveApplicationSelection";
	  return result;
    }

    // No in-progress or pending applications - so start intake process
    if (inProgressApplications.isEmpty() && pendingApplications.isEmpty()) {
      // Neither list has entries, so intake starts directly for this user.
      return getInitialProcessingNext(username);
    }

    // We have an in-progress or pending applications - so send the user to
    // take decide what to do.
    StorePageResult nextPageDetails = new StorePageResult();
    // No page type is set here, unlike the resolve results.
    nextPageDetails.nextPage = Configuration
      .getProperty(EnvVars.ENV_CW_PAGE_INTAKE_APPLICATIONS);
    return nextPageDetails;
  }
  /**
   * Returns the next page to be shown after a login usertype user starts a new intake application.
   *
   * @return the next page details
   */
  public StorePageResult getLinkedUserLoginNextPage() {

    StorePageResult nextPageDetails = new StorePageResult();
    nextPageDetails.nextPage = Configuration
      .getProperty(EnvVars.ENV_CW_PAGE_CITIZEN_APPLICATIONS_HOME);
    nextPageDetails.pageType = RESOLVE_PAGE_TYPE;
    return nextPageDetails;
  }

  /**
   * Returns the previous page for the login page
   *
   * @return the previous page to show
   */
  public StorePageResult getLoginPreviousPageOnStart() {

    // Mirrors the login-page choice in setupIntake, so the back button returns to the same page
    // the user started on; keep both in step.
    StorePageResult result = new StorePageResult();
    // @formatter:off
    boolean isAuthenticatedIntake = Configuration
      .getBooleanProperty(EnvVars.ENV_CW_AUTHENTICATED_INTAKE_REQUIRED, true);
    // will be coming from first page
    if (isAuthenticatedIntake) {
      // as our first user question will be mandatory login - so need to show this page
      // Check if user can login or do we need to force account creation
      boolean enableAccountCreation = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);
      if (!enableAccountCreation) {
        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
      } else {
        // Ask the user to logins or create an account
        result.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_INTAKE_MANDATORY_LOGIN);
      }
    } else {
      boolean enableAccountCreation = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);
      if (!enableAccountCreation) {
        result.nextPage = Configuration.getProperty(
          EnvVars.ENV_CW_PAGE_INTAKE_OPTIONAL_LOGIN_NO_CREATE);
      } else {
        // Ask the user to login or create an account
        result.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_INTAKE_OPTIONAL_LOGIN);
      }
    }


    return result;
    // @formatter:on
  }

  /**
   * Pocedure to get the next page once intake process is starting.
   *
   * @param username
   *          the user who is starting intake
   *
   * @return the next page to show the user
   */
  public StorePageResult getInitialProcessingNext(String username)
    throws AppException, InformationalException {

    // Collects the active intake application types from every active category, so a type linked to
    // two categories is counted twice.
    List<IntakeApplicationType> applicationTypes = new ArrayList<>();

    // Get a list of ALL active application categories
    List<ApplicationCategory> appCategories = applicationCategoryDAO
      .listActive();

    // Loop through the application categories to see if there are any linked
    // Intake application types
    for (ApplicationCategory appCategory : appCategories) {

      List<IntakeApplicationType> categoryAppTypes = appCategory
        .getActiveIntakeApplicationTypes();

      // Tolerates a null list from a category as well as an empty one.
      if (categoryAppTypes != null && !categoryAppTypes.isEmpty()) {
        applicationTypes.addAll(categoryAppTypes);
      }
    }

    // No intake application types
    if (applicationTypes.isEmpty()) {
      StorePageResult result = new StorePageResult();
      result.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_NO_APPLICATION_TYPES);
      return result;
    }

    // Multiple intake application types - so show page to select
    // which one
    if (applicationTypes.size() > 1) {
      StorePageResult result = new StorePageResult();
      result.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_SELECT_APPLICATION);
      return result;
    }
    // At this point we only have 1 intake application type.
    // We need to consider if there are any active pdf forms - if so we
    // need to show the page so the user can select which pdf form they
    // want to use.
    List<PDFForm> pdfForms = pdfFormDAO.listActive();
    // Even with a single application type, any active PDF form sends the user to the select page
    // so they can pick the form instead.
    if (!pdfForms.isEmpty()) {
      StorePageResult result = new StorePageResult();
      result.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_SELECT_APPLICATION);
      return result;
    } else {
      IntakeApplicationType application = applicationTypes.get(0);
      return getSelectApplicationNext(application, username);
    }

  }

  /**
   * Gets the next page to be shown after an application has been selected.
   *
   * @param application
   *          the chosen application
   * @return the next page details
   */
  public StorePageResult getSelectApplicationNext(
    IntakeApplicationType application)
    throws AppException, InformationalException {
    // Delegates with the current program user and no preselected program.
    return getSelectApplicationNext(application,
        TransactionInfo.getProgramUser(), null);
  }

  /**
   * Gets the next page to be shown after an application has been selected.
   *
   * @param application
   *          the chosen application
   * @param programTypeID
   *          the chosen program
   * @return the next page details
   */
  public StorePageResult getSelectApplicationNext(IntakeApplicationType application, Long programTypeID)
    throws AppException, InformationalException {
    return getSelectApplicationNext(application,
        TransactionInfo.getProgramUser(), programTypeID);
  }

  /**
   * Lets a caller pass a user other than the current one, with no preselected program.
   */
  public StorePageResult getSelectApplicationNext(
    IntakeApplicationType application, String userName)
    throws AppException, InformationalException {
    return getSelectApplicationNext(application, userName, null);
  }

  /**
   * Decides the next page once an application type is known. Order matters: no allowed programs,
   * then mandatory login, then an existing saved application, then single-program and
   * program-selection shortcuts.
   */
  private StorePageResult getSelectApplicationNext(
    IntakeApplicationType application,
    String username, Long programTypeID)
    throws AppException, InformationalException {
    // need to check if any of the programs are allowed for the screening
    List<ProgramType> allPrograms = application.listActiveProgramTypes();
    // Need to determine if the application has a single program
    // to be applied for as this will affect our processing
    // of multiple applications (as one user can only have
    // 1 pending application for a single program
    boolean isSingleProgram = (allPrograms.size() == 1);

    StorePageResult nextPageDetails = new StorePageResult();

    // Determine the programs that can be applied for.
    // Once we progress past the select programs page,
    // we can restrict the next pages based on the username
    // (to ensure they don't get to complete the application twice)

    ApplicationProgramList appPrograms = getProgramsToApplyFor(application,
      username);

    if (appPrograms.getAllowedPrograms().isEmpty()) {
      // No programs to apply for - so goto no programs / contact information
      // page
      nextPageDetails.nextPage = Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_NO_PROGRAMS);
      return nextPageDetails;
    } else {
      // Programs can be applied for. If authenticated intake is required
      // and the user is not valid, they must log in first.
      if (new String("YES").equalsIgnoreCase(Configuration
        .getProperty(EnvVars.ENV_CW_AUTHENTICATED_INTAKE_REQUIRED))
        && !securityHelperProvider.get().isValidUser(username)) {
        nextPageDetails.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_INTAKE_MANDATORY_LOGIN);
      } else {
        // If there is a saved application the citizen is redirected to the
        // existing saved application page.
        boolean goToExistingSavedApplicationPageInd = shouldGoToExistingSavedApplicationPage(
          application);
        // A saved application takes priority over starting a new one, but only for logged-in or
        // linked users with autosave on.
        if (goToExistingSavedApplicationPageInd) {
          return getExistingSavedApplicationDetails(application);
        } else if (appPrograms.getAllowedPrograms().size() == 1
          && isSingleProgram) {
          // Only one program possible - so skip select programs
          return getStartIntakeDetails(application,
            appPrograms.getAllowedProgramTypes());
        }
        // Should we present the user with the option to choose which
        // program to apply for?
        if (!application.getProgramSelectionInd()) {
          return getStartIntakeDetails(application,
            appPrograms.getAllowedProgramTypes());
        } else {
          // A preselected program skips the program selection page and goes straight to
          // apply-online, with the program ID added to the URL parameters.
          if (programTypeID != null) {
            nextPageDetails.nextPage = Configuration
              .getProperty(EnvVars.ENV_CW_PAGE_SCREENING_APPLY_ONLINE);
            nextPageDetails.pageParams = (getApplicationIdParameter(application)
              + "&programID=" + programTypeID);
          } else {
            nextPageDetails.nextPage = Configuration
              .getProperty(EnvVars.ENV_CW_PAGE_SELECT_PROGRAM);
            nextPageDetails.pageParams = getApplicationIdParameter(application);
          }
        }
      }
    }
    return nextPageDetails;
  }

  /**
   * Determine if the user should goto the saved application page.
   *
   * @param intakeApplicationType
   *          the application type
   * @return true if it goes to the screening application page.
   */
  public boolean shouldGoToExistingSavedApplicationPage(
    IntakeApplicationType intakeApplicationType) {
    // All three conditions must hold; autosave off alone always returns false.
    boolean autosaveOn = Configuration.getBooleanProperty(
      EnvVars.ENV_CITIZEN_WORKSPACE_AUTO_SAVE_INTAKE);
    boolean isLinkedOrNormalUser = citizenWorkspaceUtils
      .isLinkedOrNormalUser();
    boolean hasExistingSavedApplication = citizenWorkspaceUtils
      .hasExistingSavedApplication(OnlineScriptTypeEntry.INTAKE,
        (Long) intakeApplicationType.getID());
    return (autosaveOn && isLinkedOrNormalUser && hasExistingSavedApplication);
  }

  /**
   * Gets the programs available to apply for based on the logged in user.
   *
   * @param application
   *          the application selected by the user
   * @return which programs the user can apply for
   */
  public ApplicationProgramList getProgramsToApplyFor(
    IntakeApplicationType application)
    throws AppException, InformationalException {
    return getProgramsToApplyFor(application, TransactionInfo.getProgramUser());

  }

  /**
   * Gets the programs available to apply for based on the logged in user.
   *
   * @param application
   *          the application selected by the user
   * @param username
   *          the user to check for allowed programs for
   * @return which programs the user can apply for
   */
  private ApplicationProgramList getProgramsToApplyFor(
    IntakeApplicationType application,
    String username)
    throws AppException, InformationalException {

    List<ProgramType> allPrograms = application.listActiveProgramTypes();

    // Need to determine if the user is allowed to apply for
    // an intake application - i.e. they have already applied
    // and are waiting to find out the result of the application.
    ApplicationProgramList appPrograms = new ApplicationProgramList();
    // Pending applications are checked only for a valid user; anyone else may apply for every
    // active program.
    if (securityHelperProvider.get().isValidUser(username)) {
      // @formatter:off
      // Now we need to process the user - and with the current logged in
      // user - we need to check what programs are being applied for.
      // Check to see if the user can apply for any of the programs
      // this starts the registration or eligibility applications
      String currentUser = TransactionInfo.getProgramUser();
      appPrograms = checkPendingApplications(application, allPrograms,
        currentUser);
    } else {
      // non-logged in user (or not your application) so can apply
      // all active programs
      appPrograms.addAllowedPrograms(allPrograms);
    }
    return appPrograms;
  }

  /**
   * Checks to see if the user can apply for any of the programs. To call this
   * the user needs to be logged in.
   *
   * @param application
   *          the application to be submitted
   * @param programsToApplyFor
   *          the programs to check a pending registration
   * @param username
   *          the username to check for
   * @return ApplicationProgramList of the programs.
   */
  public ApplicationProgramList checkPendingApplications(
    IntakeApplicationType application,
    List<ProgramType> programsToApplyFor,
    String username) {
    ApplicationProgramList appPrograms = new ApplicationProgramList();
    List<IntakeApplication> intakeApplications = intakeApplicationDAO
      .listByUsernameAndApplicationType(username, application);

    // Pending program applications from all of this user's applications of the given type are
    // gathered before the programs are checked.
    List<IntakeProgramApplication> userPendingApplications = new ArrayList<>();
    for (IntakeApplication intakeApplication : intakeApplications) {

      userPendingApplications.addAll(intakeProgramApplicationDAO
        .listByIntakeApplicationAndStatus(intakeApplication,
          IntakeProgramApplicationStatusEntry.PENDING));

    }

    // Cycle through the possible programs to work out what we can apply for
    for (ProgramType program : programsToApplyFor) {

      // check to see if the program is pending
      if (hasPendingApplication(program, userPendingApplications)) {

        if (program.getMultipleAppIndicator()) {

          // Can apply for multiple applications, we need to allow them to do
          // this
          appPrograms.addAllowedProgram(program);
        } else {

          // User has an active application so disallow
          appPrograms.addDisallowedProgram(program);
        }

      } else {
        // User can apply, add the program to the allowed list
        appPrograms.addAllowedProgram(program);
      }
    }

    return appPrograms;
  }

  /**
   * Programs are matched by ID, so a pending application for the same program under another object
   * still counts.
   */
  private boolean hasPendingApplication(final ProgramType program,
    final List<IntakeProgramApplication> userPendingApplications) {

    for (IntakeProgramApplication userPendingApplication : userPendingApplications) {
      ProgramType userProgram = userPendingApplication.getProgramType();

      // TODO check the status of eligibility or registration

      if (program.getID().equals(userProgram.getID())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds the resolve result that starts the intake script for the given programs, for example
   * "&applicationID=5&programIDs=1,2".
   */
  private StorePageResult getStartIntakeDetails(
    IntakeApplicationType application,
    List<ProgramType> programsToApplyFor) {

    StorePageResult nextPageDetails = new StorePageResult();
    nextPageDetails.nextPage = Configuration
      .getProperty(EnvVars.ENV_CW_PAGE_START_INTAKE_SCRIPT);
    nextPageDetails.pageType = RESOLVE_PAGE_TYPE;
    StringBuffer buffer = new StringBuffer();

    buffer.append(getApplicationIdParameter(application));
    buffer.append(getProgramIdParameters(programsToApplyFor));
    nextPageDetails.pageParams = buffer.toString();
    return nextPageDetails;
  }

  /**
   * Gets the existing saved application details.
   *
   * @param intakeApplicationType
   *          the application type.
   * @return the existing saved application page
   */
  public StorePageResult getExistingSavedApplicationDetails(
    IntakeApplicationType intakeApplicationType) {
    StorePageResult nextPageDetails = new StorePageResult();
    nextPageDetails.nextPage = Configuration
      .getProperty(EnvVars.ENV_CW_PAGE_EXISTING_SAVED_APPLICATION);
    StringBuffer buffer = new StringBuffer();
    buffer.append(getApplicationIdParameter(intakeApplicationType));
    nextPageDetails.pageParams = buffer.toString();
    return nextPageDetails;
  }

  /**
   * Gets the parameters to pass across for the programs.
   *
   * @param programs
   *          the programs
   * @return the parameters to use
   */
  public String getProgramIdParameters(List<ProgramType> programs) {

    StringBuffer buffer = new StringBuffer();
    buffer.append("&");
    buffer.append(PROGRAM_IDS_URL_PARAMETER);
    buffer.append('=');
    buffer.append(convertProgramsToCSVList(programs));
    return buffer.toString();
  }

  /**
   * Separators go only between entries: IDs 3, 7 and 9 give "3,7,9", and one ID gives no comma.
   */
  private String convertProgramsToCSVList(List<ProgramType> programs) {

    StringBuffer buffer = new StringBuffer();
    // Need to use a for loop to control when we add the
    // comma separator in the CSV.
    for (int i = 0; i < programs.size(); i++) {
      ProgramType program = programs.get(i);
      buffer.append(program.getID());
      if (i < (programs.size() - 1)) {
        buffer.append(",");
      }
    }
    return buffer.toString();
  }

  /**
   * Returns the application ID parameter string to be used in a next page URL.
   *
   * @param application
   *          the application
   * @return the application ID parameter
   */
  public String getApplicationIdParameter(IntakeApplicationType application) {

    StringBuffer buffer = new StringBuffer();

    buffer.append("&");
    buffer.append(APPLICATION_ID_URL_PARAMETER);
    buffer.append('=');
    buffer.append(application.getID());
    return buffer.toString();
  }
}
