package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ApplicationCategory;
import norvora.citizenworkspace.configuration.impl.ApplicationCategoryDAO;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.SetupRescreeningDetails;
import norvora.citizenworkspace.facade.struct.SetupRescreeningResult;
import norvora.citizenworkspace.facade.struct.SetupScreeningDetails;
import norvora.citizenworkspace.facade.struct.SetupScreeningResult;
import norvora.citizenworkspace.facade.struct.SetupTriageResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.CPValidationHelper;
import norvora.citizenworkspace.impl.CWScreeningEvents;
import norvora.citizenworkspace.impl.CitizenWorkspaceUtils;
import norvora.citizenworkspace.navigator.impl.CWProcessNavigatorEvents;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceSecurityHelper;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.core.impl.EnvVars;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.datastore.impl.Entity;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBContext;

/**
 * Provides methods for managing screening applications and processes
 */
public class ScreeningHelper {

  /**
   * Name of the screeningID URL parameter
   */
  public static final String SCREENING_ID_URL_PARAMETER = "screeningID";

  /**
   * Instance of ApplicationCategoryDAO to manage application categories
   */
  @Inject
  private ApplicationCategoryDAO applicationCategoryDAO;

  /**
   * Instance of security helper to get user login status
   */
  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  /**
   * Instance of CitizenSession to mantain session state
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Instance of Screening Events Dispatcher to initiate screening events
   */
  @Inject
  private EventDispatcherFactory<CWScreeningEvents> screeningEventsDispatcher;

  /**
   * Instance of CitizenScriptInfoDAO
   */
  @Inject
  private CitizenScriptInfoDAO citizenscriptInfoDAO;

  /**
   * Instance of CitizenSession
   */
  private CitizenSession citizenSession;

  /**
   * Instance of CitizenWorkspaceSecurityHelper
   */
  @Inject
  private CitizenWorkspaceSecurityHelper cwSecurityHelper;

  /**
   * Instance of navigator events dispatcher to raise navigator events.
   */
  @Inject
  private EventDispatcherFactory<CWProcessNavigatorEvents> navigatorEventsDispatcher;

  /**
   * Instance of ConcernRoleDAO
   */
  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /**
   * Instance of ScreeningTypeDAO
   */
  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  /**
   * Instance of CitizenScriptInfoDAO to manage citizen script info
   */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /**
   * Instance of CitizenWorkspaceUtils to access common utils for CW
   */
  @Inject
  private CitizenWorkspaceUtils citizenWorkspaceUtils;

  /**
   * Default constructor. Calls injectMembers on GuiceWrapper to inject all
   * members of this class.
   */
  public ScreeningHelper() {
    // force the injector to inject the members
    GuiceWrapper.getInjector().injectMembers(this);
  }

  public SetupScreeningResult setupScreening(long playerId)
    throws AppException, InformationalException {
    SetupScreeningResult result = new SetupScreeningResult();

    // The session comes from a provider on each call and is held in a field. Later methods in the
    // same call rely on this field being the session loaded here.
    citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(playerId);

    // A player ID with no stored session gets a new session, so screening can begin without an
    // earlier page player session.
    if (!citizenSession.isExistingSession()) {
      citizenSession.createSession();
    }

    // The process must be started and the session saved before its ID is read, so the returned
    // player ID refers to a persisted screening session.
    citizenSession.startProcess(PagePlayerState.CwsProcess.SCREENING);
    citizenSession.saveSession();

    result.playerID = citizenSession.getSessionID();

    // user is logged in
    if (securityHelperProvider.get().isUserLoggedIn()) {
      StorePageResult tempResult =
        getLoginNextPage(citizenSession.getSessionID());

      result.nextPage = tempResult.nextPage;
      result.pageParams = tempResult.pageParams;
      result.pageType = tempResult.pageType;

      return result;
    }

    // ENV VAR controlling if screening requires the user to be authenticated
    boolean isAuthenticatedScreening = Configuration.getBooleanProperty(
      EnvVars.ENV_CW_AUTHENTICATED_SCREENING_REQUIRED, false);

    if (isAuthenticatedScreening) {
      boolean enableAccountCreation =
        Configuration.getBooleanProperty(
          EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

      if (!enableAccountCreation) {
        // Show screening options without create account button
        result.nextPage =
          Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_SCREENING_OPTIONAL_LOGIN_NO_CREATE);
      } else {
        result.nextPage =
          Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_SCREENING_OPTIONAL_LOGIN);
      }
    } else {

      // Unauthenticated screening goes straight to the screening chosen from the active types,
      // which may be the no-types page, the selection page, or a single screening's page.
      StorePageResult storePageResult = checkForSingleScreeningType();
      result.nextPage = storePageResult.nextPage;
      result.pageType = storePageResult.pageType;
      result.pageParams = storePageResult.pageParams;
    }

    // Every user who is not logged in, whether screening is authenticated or not, gets a new
    // anonymous account. Its credentials are returned with loginRequiredInd set.
    result.loginRequiredInd = true;
    SetupTriageResult tempUserResult =
      cwSecurityHelper.createAnonymousAccount();
    result.username = tempUserResult.username;
    result.password = tempUserResult.password;
    result.usertype = tempUserResult.usertype;

    return result;
  }

  public SetupRescreeningResult setupRescreening(
    SetupRescreeningDetails details) throws AppException,
    InformationalException {

    // This details struct is filled in but never passed on. Only details.playerID reaches
    // setupScreening.
    SetupScreeningDetails setupScreeningDetails = new SetupScreeningDetails();
    setupScreeningDetails.navigatorID = details.navigatorID;
    setupScreeningDetails.playerID = details.playerID;

    // prepare for screening
    SetupScreeningResult screeningResult = setupScreening(details.playerID);

    SetupRescreeningResult rescreeningResult = new SetupRescreeningResult();

    rescreeningResult.pageParams = screeningResult.pageParams;
    rescreeningResult.pageType = screeningResult.pageType;
    rescreeningResult.password = screeningResult.password;
    rescreeningResult.username = screeningResult.username;
    rescreeningResult.usertype = screeningResult.usertype;
    // Rescreening always clears the login-required flag that setupScreening may have set, even
    // though the anonymous-account credentials from setupScreening are still copied across.
    rescreeningResult.loginRequiredInd = false;
    rescreeningResult.playerID = screeningResult.playerID;

    // Check the user may access the script info being rescreened
    CitizenScriptInfo citizenScriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO.get(details.citizenScriptInfoID);
    // This access check runs before the screening type is read from the script info. The check
    // reads no return value, so it is expected to stop processing by throwing when access is not
    // permitted.
    citizenScriptInfo.isPermittedToAccessUserResource();

    long screeningTypeID = citizenScriptInfo.getApplicationRelatedId();
    ScreeningType screeningType =
      (ScreeningType) screeningTypeDAO.get(screeningTypeID);

    // Program selection is offered only when it is enabled and more than one active program
    // exists. With zero or one program, the saved script is resumed directly with the full active
    // program list.
    if (screeningType.getProgramSelectionInd()
      && screeningType.listActiveProgramTypes().size() > 1) {

      rescreeningResult.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING_PROGRAM);
      rescreeningResult.pageType = "";

      // Append the screening ID only when pageParams does not already carry one, so the selection
      // page never receives the parameter twice.
      if (!rescreeningResult.pageParams.contains("&screeningID=")) {
        rescreeningResult.pageParams =
          rescreeningResult.pageParams + "&screeningID="
            + screeningType.getID();
      }
    } else {

      // Load the session and link it to the saved screening script before
      // resuming that script.
      CitizenSession citizenSession =
        citizenSessionProvider.get();
      // This loads the same session that setupScreening saved, using the player ID it returned, so
      // the script info link attaches to that session.
      citizenSession.loadSession(screeningResult.playerID);
      citizenSession.setScreeningScriptInfoID(details.citizenScriptInfoID);
      citizenSession.saveSession();

      rescreeningResult.nextPage = "ResumeIEGScript";
      rescreeningResult.pageType = "resolve";

      List<ProgramType> programTypes =
        screeningType.listActiveProgramTypes();

      StringBuffer buffer = new StringBuffer();
      buffer.append("programIDs");
      buffer.append("=");

      // Builds a comma-separated list with no trailing comma. For example, IDs 4, 7 and 9 give
      // "programIDs=4,7,9". An empty list gives "programIDs=".
      for (int i = 0; i < programTypes.size(); i++) {
        buffer.append(programTypes.get(i).getID());
        if (i < programTypes.size() - 1) {
          buffer.append(",");
        }
      }
      rescreeningResult.pageParams =
        rescreeningResult.pageParams + "&" + buffer.toString();
    }

    return rescreeningResult;
  }

  /**
   * Gets the login page to show on start when a user is not logged in
   * 
   * @return StorePageResult
   */
  public StorePageResult getLoginPreviousPageOnStart() {
    StorePageResult result = new StorePageResult();

    boolean enableAccountCreation =
      Configuration.getBooleanProperty(
        EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

    // Return login page based on configuration value
    if (enableAccountCreation) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_SCREENING_OPTIONAL_LOGIN);
    } else {
      result.nextPage =
        Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_SCREENING_OPTIONAL_LOGIN_NO_CREATE);
    }

    return result;
  }

  /**
   * this method initializes the in memory session object and sets the return
   * page
   *
   * @param playerID
   * @throws InformationalException
   * @throws AppException
   */
  public StorePageResult getLoginNextPage(Long playerID)
    throws AppException, InformationalException {
    // Load session details
    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(playerID);

    // The search result is ignored here. Only the side effects of the search on the session matter
    // before the next page is chosen.
    citizenSession.searchInProgressScriptForUser(citizenSession.getUsername(),
      OnlineScriptTypeEntry.SCREENING);

    return checkForSingleScreeningType();

  }

  /**
   * Check for single screening type
   *
   * @return StorePageResult including next page and other required details.
   *
   * @throws InformationalException
   */
  public StorePageResult checkForSingleScreeningType()
    throws InformationalException {
    // Find list of active sceenings
    List<ScreeningType> screeningTypes = new ArrayList<ScreeningType>();
    // This collects active screening types from every active category. A type listed under two
    // categories is counted twice and would route the user to the selection page.
    List<ApplicationCategory> appCategories = applicationCategoryDAO.listActive();
    for (ApplicationCategory appCategory : appCategories) {
      List<ScreeningType> categoryScreeningTypes =
        appCategory.getActiveScreeningTypes();
      // A null or empty list from a category is skipped, so categories without screenings add
      // nothing.
      if (categoryScreeningTypes != null && !categoryScreeningTypes.isEmpty()) {
        screeningTypes.addAll(categoryScreeningTypes);
      }
    }

    // No active screening present
    if (screeningTypes.isEmpty()) {
      StorePageResult result = new StorePageResult();
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_NO_SCREENING_TYPES);
      return result;

      // Multiple active screening available
    } else if (screeningTypes.size() > 1) {
      StorePageResult result = new StorePageResult();
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING);
      return result;

      // Single active screening available
    } else {
      // Exactly one active type is present, so the user is routed straight to that screening.
      ScreeningType screeningType = screeningTypes.get(0);

      // A saved or completed screening of this type takes priority over starting a new one.
      if (shouldGoToExistingSavedScreeningPage(screeningType)) {
        return getExistingSavedScreeningDetails(screeningType);
      }

      return getScreeningSelectNext(screeningType);
    }
  }

  /**
   * Gets list of active screening types
   *
   * @return list of active screening types
   */
  public List<ScreeningType> listScreeningTypes() {

    // Find list of active sceenings
    List<ScreeningType> screeningTypes = new ArrayList<ScreeningType>();
    List<ApplicationCategory> appCategories = applicationCategoryDAO.listActive();
    for (ApplicationCategory appCategory : appCategories) {
      List<ScreeningType> categoryScreeningTypes =
        appCategory.getActiveScreeningTypes();
      if (categoryScreeningTypes != null && !categoryScreeningTypes.isEmpty()) {
        screeningTypes.addAll(categoryScreeningTypes);
      }
    }

    return screeningTypes;
  }

  /**
   * Returns true if a user should go to the existing saved screening found page
   *
   * @param screeningType who want to apply for
   * @return true/false
   */
  public boolean shouldGoToExistingSavedScreeningPage(
    ScreeningType screeningType) {

    // check required conditions
    boolean autosaveOn =
      Configuration
        .getBooleanProperty(EnvVars.ENV_CITIZEN_WORKSPACE_AUTO_SAVE_SCREENING);
    boolean isLinkedOrNormalUser =
      citizenWorkspaceUtils.isLinkedOrNormalUser();
    boolean hasExistingSavedScreening =
      citizenWorkspaceUtils.hasExistingSavedApplication(
        OnlineScriptTypeEntry.SCREENING,
        (Long) screeningType.getID());
    boolean hasExistingCompletedScreening =
      citizenWorkspaceUtils.hasExistingCompletedApplication(
        OnlineScriptTypeEntry.SCREENING,
        (Long) screeningType.getID());

    // All of these must hold: autosave is on, the user is linked or normal, and a saved or
    // completed screening of this type exists. All four checks are evaluated even when an earlier
    // one is false.
    return autosaveOn && isLinkedOrNormalUser
      && (hasExistingSavedScreening || hasExistingCompletedScreening);
  }

  /**
   * Returns the page to be displayed after an online screening type is selected
   * for completion
   *
   * @param screeningType - screening type of which completion is requested
   *
   * @return details of next page to navigate to
   * @throws InformationalException
   */
  public StorePageResult getScreeningSelectNext(ScreeningType screeningType)
    throws InformationalException {
    StorePageResult result = new StorePageResult();
    // A configured filter script takes priority over program selection.
    if (screeningHasFilterScriptConfigured(screeningType)) {
      return getStartFilteredSreeningDetails(screeningType);
    } else if (!screeningType.getProgramSelectionInd()) {
      List<Long> programIds = new ArrayList<Long>();
      List<ProgramType> programs = screeningType.listActiveProgramTypes();
      for (ProgramType program : programs) {
        programIds.add((Long) program.getID());
      }
      return getStartScreeningDetails((Long) screeningType.getID(),
        programIds);
    } else {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING_PROGRAM);
      result.pageParams = getScreeningIdParameter((Long) screeningType.getID());
    }
    return result;
  }

  /**
   * Gets the start details for the filtered screening.
   *
   * @param screening
   *          The screening filter process data object.
   *
   * @return Next page to diplay.
   */
  private StorePageResult getStartFilteredSreeningDetails(
    ScreeningType screening) {

    StorePageResult result = new StorePageResult();
    result.nextPage =
      Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_FILTERED_SCREENING_SCRIPT);
    result.pageType = "resolve";
    result.pageParams = getScreeningIdParameter((Long) screening.getID());

    return result;
  }

  /**
   * Gets the next page to display after the selection of the correct program
   * where applicable. The programs selected will get displayed in the outcome
   * page at the end of the screening process
   *
   * @param screeningId
   *          - Id of the screening selected
   * @param programIDs
   *          - Selected program IDs
   * @return StorePageResult instance
   * @throws InformationalException
   */
  public StorePageResult getStartScreeningDetails(final Long screeningId,
    List<Long> programIDs) throws InformationalException {

    // A null or empty program list adds a validation error, and the next line throws it before any
    // page is built.
    if (programIDs == null || programIDs.isEmpty()) {
      CPValidationHelper.addValidationError("ERR_PROGRAM_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();
    result.nextPage =
      Configuration.getProperty(EnvVars.ENV_CW_PAGE_START_SCREENING_SCRIPT);
    result.pageType = "resolve";

    StringBuffer buffer = new StringBuffer();
    // The order of the parameters here gives a result such as "&screeningID=12&programIDs=3,5".
    buffer.append(getScreeningIdParameter(screeningId));
    buffer.append(getProgramIdParameters(programIDs));

    result.pageParams = buffer.toString();

    return result;
  }

  /**
   * Gets the existing saved screening page for the given screening type
   *
   * @param screeningType type of screening
   *
   * @return StorePageResult
   *
   * @throws InformationalException
   */
  public StorePageResult getExistingSavedScreeningDetails(
    ScreeningType screeningType) throws InformationalException {
    // A null type adds a validation error that is thrown by the next line, so
    // screeningType.getID() below never runs on null.
    if (screeningType == null) {
      CPValidationHelper.addValidationError("ERR_APPLICATION_NOT_SELECTED");
    }

    ValidationHelper.failIfErrorsExist();

    StorePageResult result = new StorePageResult();
    result.nextPage =
      Configuration.getProperty(EnvVars.ENV_CW_PAGE_EXISTING_SAVED_SCREENING);

    StringBuffer buffer = new StringBuffer();
    buffer.append(getScreeningIdParameter((Long) screeningType.getID()));

    result.pageParams = buffer.toString();
    return result;
  }

  /**
   * Retrieves the next page after a screening has been completed
   *
   * @param key - The IEG execution ID and page player ID of the screening
   *          being completed
   *
   * @return The next page to be displayed
   *
   * @throws AppException
   */
  public ExitIEGScriptResult getScreeningCompleteNext(ExitIEGScriptKey key)
    throws AppException, InformationalException {

    ExitIEGScriptResult result = new ExitIEGScriptResult();
    Long scriptExecutionId = key.iegExecutionID;

    citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(key.playerID);

    // Link the screening script info to the session
    citizenSession.setScreeningScriptInfoID(scriptExecutionId);

    // completeScreening screening script when user is logged in
    if (securityHelperProvider.get().isUserLoggedIn()) {
      citizenSession.completeScreeningScript();
    }

    // Close the session and save in DB
    citizenSession.saveSession();

    // The script info is fetched twice, once for the datastore ID and once for the schema, and the
    // datastore is opened twice as well.
    long datastoreID = ((CitizenScriptInfo) citizenscriptInfoDAO
      .get(scriptExecutionId)).getDatastoreID();

    String schemaName = ((CitizenScriptInfo) citizenscriptInfoDAO
      .get(scriptExecutionId)).getDatastoreSchema();

    Entity rootEntity =
      DatastoreHelper.openDatastore(schemaName).readEntity(datastoreID);

    ScreeningType screening =
      DatastoreHelper.getScreeningType(rootEntity,
        DatastoreHelper.openDatastore(schemaName));

    // A navigator ID of 0 means no navigator, so the navigator event is raised only when one is
    // linked. The exit screening event is always raised.
    if (citizenSession.getNavigatorID() != 0L) {
      ConcernRole navigator =
        (ConcernRole) concernRoleDAO.get(citizenSession.getNavigatorID());

      navigatorEventsDispatcher.get(CWProcessNavigatorEvents.class)
        .completeScreening(screening, rootEntity, navigator,
          TransactionInfo.getProgramUser());
    }

    // Raise the exit screening script event
    screeningEventsDispatcher.get(CWScreeningEvents.class)
      .exitScreeningScript(screening, rootEntity,
        TransactionInfo.getSystemDateTime());

    result.playerID = key.playerID;
    result.nextPage =
      Configuration.getProperty(EnvVars.ENV_CW_PAGE_SCREENING_RESULTS);

    return result;
  }

  /**
   * Get the next page to be displayed after the filter script is completed.
   *
   * @param screeningID
   *          The Id of the Screening involved.
   * @param pagePlayerID
   *          The page player id of the session.
   *
   * @return The next page result.
   *
   * @throws InformationalException
   */
  @Deprecated
  public ExitIEGScriptResult getFilteredScreeningCompleteNext(
    long screeningID, long pagePlayerID) throws InformationalException {

    ExitIEGScriptResult result = new ExitIEGScriptResult();
    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pagePlayerID);
    citizenSession.saveProcess();
    citizenSession.saveSession();
    result.playerID = pagePlayerID;
    result.nextPage = Configuration
      .getProperty(EnvVars.ENV_CW_PAGE_SCREENING_RESULTS_FILTERED);
    result.pageParams = getScreeningIdParameter(screeningID);

    return result;
  }

  /**
   * Get the next page to be displayed after the filter script is completed.
   *
   * @param key
   *          The key representing the exiting filter script.
   *
   * @return The next page result.
   *
   * @throws InformationalException
   */
  public ExitIEGScriptResult getNextPageAfterFilteredScreening(
    ExitIEGScriptKey key)
    throws InformationalException, AppException {

    ExitIEGScriptResult result = new ExitIEGScriptResult();
    Long scriptExecutionId = key.iegExecutionID;

    // Set the citizen session with the citizen script info ID.
    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);
    citizenSession.setFilterScreeningScriptInfoID(scriptExecutionId);
    citizenSession.saveProcess();
    citizenSession.saveSession();

    long screeningID =
      citizenSession.getFiliteredScreeningInfoScriptDetails()
        .getApplicationRelatedId();

    result.playerID = key.playerID;
    result.nextPage = Configuration
      .getProperty(EnvVars.ENV_CW_PAGE_SCREENING_RESULTS_FILTERED);
    result.pageParams = getScreeningIdParameter(screeningID);

    return result;
  }

  /**
   * Retrieves next page if user opts to exit the screening before completion
   *
   * @param pagePlayerID
   * @return ExitIEGScriptResult
   *
   * @throws AppException
   * @throws InformationalException
   */
  public ExitIEGScriptResult getExitBeforeCompleteNext(Long pagePlayerID)
    throws InformationalException, AppException {
    ExitIEGScriptResult returnObj = new ExitIEGScriptResult();
    citizenSession = citizenSessionProvider.get();

    citizenSession.loadSession(pagePlayerID);

    // This has no default, unlike setupScreening, which passes false explicitly.
    boolean isAuthenticatedScreening = Configuration.getBooleanProperty(
      EnvVars.ENV_CW_AUTHENTICATED_SCREENING_REQUIRED);

    // Offer to return to the script or exit only when quit confirmation is
    // configured and screening does not require authentication
    if (Configuration.getBooleanProperty(
      EnvVars.ENV_CW_DISPLAY_CONFIRM_QUIT_SCREENING)
      && !isAuthenticatedScreening) {
      returnObj.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_RETURN_TO_SCRIPT_OR_EXIT);
      returnObj.playerID = pagePlayerID;
    }

    else {
      citizenSession.saveProcess();
      citizenSession.saveSession();

      returnObj.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_ASK_SAVE_SCREENING);
      returnObj.playerID = pagePlayerID;

    }

    // Raise Citizen Quit Screening event.

    long datastoreID =
      citizenSession.getScreeningScriptInfoDetails()
        .getRootDatastoreEntityID();

    String schemaName =
      citizenSession.getScreeningScriptInfoDetails().getSchemaName();

    Entity rootEntity =
      DatastoreHelper.openDatastore(schemaName).readEntity(datastoreID);

    ScreeningType screening =
      DatastoreHelper.getScreeningType(
        rootEntity,
        DatastoreHelper.openDatastore(schemaName));

    screeningEventsDispatcher.get(CWScreeningEvents.class).quitScreeningScript(
      screening, rootEntity, TransactionInfo.getSystemDateTime());

    return returnObj;
  }

  /**
   * Exit IEG script redirector common method
   *
   * @return ExitIEGScriptResult object
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Deprecated
  private ExitIEGScriptResult getIEGExitHomeNext()
    throws AppException, InformationalException {
    ExitIEGScriptResult result = new ExitIEGScriptResult();

    // Home page redirect for a User logged in with a linked person
    if (securityHelperProvider.get().isALinkedUser()) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_RESOLVE_CITIZEN_HOME);
      result.pageType = "resolve";
    }

    // Home page static route for all other scenarios
    else {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_HOME);
    }
    return result;
  }

  /**
   * Retrieves to select save screening page when user selects to save screening
   * at exit
   *
   * @param playerId
   * @return StorePageResult
   * @throws InformationalException
   * @throws AppException
   */

  public StorePageResult getSelectSaveScreeningNext(long playerId)
    throws InformationalException, AppException {

    StorePageResult result = new StorePageResult();

    // If the user is logged in call getSaveScreeningNext()
    if (securityHelperProvider.get().isUserLoggedIn()) {
      result = getSaveScreeningNext(playerId);
    }

    // If user is not logged in get login/create account option
    // depending on environment variable
    else {

      boolean enableAccountCreation =
        Configuration.getBooleanProperty(
          EnvVars.ENV_CW_ENABLE_ACCOUNT_CREATION, true);

      // When account creation is disabled, the process is saved before the user is sent to log in,
      // so the screening can be recovered after login.
      if (!enableAccountCreation) {
        result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
        CitizenSession citizenSession =
          citizenSessionProvider.get();
        citizenSession.loadSession(playerId);
        citizenSession.saveProcess();
        citizenSession.saveSession();
      } else {
        result.nextPage =
          Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_SAVE_SCR_CREATE_ACC_OR_LOGIN);
      }
    }

    return result;

  }

  /**
   * Retrieves to save screening page when user selects to save screening at
   * exit while screening is in progress.
   *
   * @param playerId
   * @return StorePageResult
   * @throws InformationalException
   * @throws AppException
   */
  public StorePageResult getSaveInProgressScreeningNext(long playerId)
    throws InformationalException, AppException {

    StorePageResult result = new StorePageResult();
    EJBContext ejbContext = TransactionInfo.getEJBContext();

    // If user is not logged in, redirect to login page
    if (ejbContext != null
      && !securityHelperProvider.get().isUserLoggedIn()) {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_LOGIN);
    } else {
      result = getSaveScreeningNext(playerId);
    }

    return result;

  }

  /**
   * Checks to see for existing screenings and retrieves appropriate page to
   * display
   *
   * @param playerId
   * @return StorePageResult
   * @throws AppException
   * @throws InformationalException
   */
  public StorePageResult getSaveScreeningNext(long playerId)
    throws AppException, InformationalException {

    StorePageResult result = new StorePageResult();
    EJBContext ejbContext = TransactionInfo.getEJBContext();

    // A user who is not logged in in an EJB context is sent home, and nothing is saved.
    if (ejbContext != null
      && !securityHelperProvider.get().isUserLoggedIn()) {
      result.nextPage = Configuration.getProperty(EnvVars.ENV_CW_PAGE_HOME);
      return result;
    }

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(playerId);

    // If the citizen has in progress screenings of the same type, direct to
    // prompt for retaining or saving before saving screening
    if (citizenSession.userHasInProgressScreeningsOfSameType()) {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_RETAIN_OR_SAVE_SCREENING);
      return result;
    }

    // Save the screening script
    citizenSession.saveScreeningScript();

    // Close the session and save in DB
    citizenSession.saveSession();
    result.nextPage =
      Configuration
        .getProperty(EnvVars.ENV_CW_PAGE_SAVE_SCREENING_CONFIRMATION);
    return result;
  }

  /**
   * Returns formatted url parameter string for a screening
   *
   * @param screeningId id of the screening
   *
   * @return url parameter for given screening ID
   */
  private String getScreeningIdParameter(final Long screeningId) {

    // The result always begins with "&" so it can be appended to other parameters. For example, ID
    // 12 gives "&screeningID=12", and null gives "&screeningID=null".
    StringBuffer buffer = new StringBuffer();
    buffer.append("&");
    buffer.append(SCREENING_ID_URL_PARAMETER);
    buffer.append('=');
    buffer.append(screeningId);

    return buffer.toString();
  }

  /**
   * Formats a list of program IDs for use in a URL parameter
   *
   * @param programIDs
   *          List of program IDs to convert
   *
   * @return Formatted URL parameter of program IDs
   */
  public String getProgramIdParameters(List<Long> programIDs) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("&");
    buffer.append("programIDs");
    buffer.append('=');

    // A null list throws NullPointerException here. An empty list gives "&programIDs=".
    for (int i = 0; i < programIDs.size(); i++) {
      Long programID = programIDs.get(i);
      buffer.append(programID);
      // if this is not the last program ID, append comma
      if (i < programIDs.size() - 1) {
        buffer.append(",");
      }
    }
    return buffer.toString();
  }

  /**
   * Checks if a screening has filter script configured along with a filter
   * ruleset id.
   *
   * @param screeningType
   *          The screening type process data.
   *
   * @return True if filter script is configured with a ruleset id.
   */
  public boolean screeningHasFilterScriptConfigured(
    ScreeningType screeningType) {

    Long filterRulesetID = null;
    RuleSetStorage filterRuleSet = screeningType.getFilterRuleSet();
    if (filterRuleSet != null) {
      filterRulesetID = (Long) filterRuleSet.getID();
    }

    String filterScreeningScriptID =
      screeningType.getFilterScreeningScriptID();

    // A filter needs both a ruleset and a script ID that is not blank. A whitespace-only script ID
    // counts as not configured.
    if (filterRulesetID != null && filterScreeningScriptID != null
      && !filterScreeningScriptID.trim().equals("")) {
      return true;
    }

    return false;
  }

  /**
   * Returns the page details to resume a saved screening script.
   *
   * @param executionID - IEG execution ID of the saved script
   * @param screeningTypeID - ID of the screening type
   *
   * @return StorePageResult
   */
  public StorePageResult getResumeScreeningDetails(Long executionID,
    long screeningTypeID) {
    StorePageResult result = new StorePageResult();

    // redirect to ResumeIEGScript page to take the user into working script.
    result.nextPage = "ResumeIEGScript";
    result.pageType = "resolve";

    // pass iegExecutionId to script executor, so it can navigate user to the
    // saved screening script.
    result.pageParams =
      "&" + "iegExecutionID" + "=" + executionID + "&"
        + SCREENING_ID_URL_PARAMETER + "=" + screeningTypeID;

    return result;
  }

  /**
   * Loads the session and returns the page to show after login, depending on
   * whether the user has in progress screenings.
   *
   * @param playerID - Page player ID
   * @param username - Name of user
   *
   * @return The StorePageResult
   */
  public StorePageResult getLoginNextPage(Long playerID, String username)
    throws AppException, InformationalException {

    // Load session details
    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(playerID);

    List<CitizenScriptInfo> savedScreenings =
      citizenSession.searchInProgressScriptForUser(username,
        OnlineScriptTypeEntry.SCREENING);

    StorePageResult result = new StorePageResult();

    // Any in-progress screening sends the user to the selection page. Only a user with none is
    // routed by the active screening types.
    if (savedScreenings.isEmpty()) {
      result = checkForSingleScreeningType();
    } else {
      result.nextPage =
        Configuration.getProperty(EnvVars.ENV_CW_PAGE_SELECT_SCREENING);
    }

    return result;
  }
}
