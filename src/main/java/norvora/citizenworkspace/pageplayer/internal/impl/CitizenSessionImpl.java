/*
 * Keeps one citizen's online session: a persisted page player state record, plus a cached process
 * state, process type and selected life event held only in this object. Almost every method
 * delegates to that record, so createSession or loadSession must run first to set it. Script info
 * records for screening, intake, triage, filtered screening, life event and submission scripts are
 * created, found through the IDs the session stores, checked for ownership against the
 * transaction's program user, and then saved, completed, cancelled, submitted or given a new
 * owner. Navigation calls rebuild the process state from the stored phase and hand paging to it.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState.CwsProcess;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState.CwsProcessPhase;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerStateDAO;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper.CitizenWorkspaceLoggable;
import norvora.core.impl.EnvVars;
import norvora.datastore.impl.Datastore;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single class to manage content relating to specific online sessions
 */
class CitizenSessionImpl implements CitizenSession {

  /** Pointer to the pageplayer state for current session */
  private PagePlayerStateInternal pagePlayerState;

  /** The page player state data access object */
  @Inject
  private PagePlayerStateDAO pagePlayerStateDAO;

  /** The script info DAO */
  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  /** The concern role DAO */
  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /** The log helper */
  @Inject
  private LogHelper logHelper;

  /** Security helper */
  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  /**
   * Reference to the current process state being carried out. For cases where
   * revolving door is in operation this may be out of synch with the value in
   * the pagePlayerState session state
   */
  private CwsProcessState processState;

  /** Reference to current process type being used in current session */
  private CwsProcessType cwsProcessType;

  /** Reference to current lifeevent in use. */
  private LifeEvent currentLifeEvent;

  /**
   * Constructor
   */
  public CitizenSessionImpl() {

    // The object is built with new, so its @Inject fields stay null until the Guice injector fills
    // them here; none of the DAOs or helpers can be used before this runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createSession() throws InformationalException {

    // Creates a fresh state record and inserts it, after which getSessionID returns its new ID;
    // this or loadSession must run before any method that touches pagePlayerState.
    pagePlayerState =
      (PagePlayerStateInternal) pagePlayerStateDAO.newInstance();

    pagePlayerState.insert();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getSessionID() {

    // Valid only once createSession or loadSession has set pagePlayerState.
    return pagePlayerState.getID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void loadSession(final long pagePlayerID) {

    // Replaces the held state with the stored record for the given ID; the cached processState and
    // cwsProcessType are not cleared here, so they keep their values until they are set again.
    pagePlayerState =
      (PagePlayerStateInternal) pagePlayerStateDAO.get(pagePlayerID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isExistingSession() throws AppException,
      InformationalException {

    // Asks the state record whether a record with its own ID exists.
    return pagePlayerState.isExistingRecord(getSessionID());
  }

  /**
   * Sets the selected process and process phase for the session.
   *
   * @param process The selected process
   * @param processPhase The process phase
   *
   * @throws InformationalException Informational Exception
   */
  public void setSessionActivity(
    final CwsProcess process, final CwsProcessPhase processPhase)
    throws InformationalException {

    // Stores the process and phase on the session record and also refreshes the cached process
    // state and type, so both views agree after this call.
    pagePlayerState.setSelectedProcess(process);

    pagePlayerState.setProcessPhase(processPhase);

    setProcessState(processPhase);

    setProcessType(process);
  }

  /**
   * Gets the current process state.
   *
   * This method is not part of the CWSDK public API.
   *
   * @return The current process state
   */
  public CwsProcessState getProcessState() {

    // On first request, will not be set, so set then
    if (null == processState) {
      // Fills the cache from the stored phase on first use only; later calls return the cached
      // value even if the stored phase changes, until setProcessState or transitionTo runs.
      setProcessState(getProcessPhase());
    }

    return processState;
  }

  /**
   * Sets the process state for the given process phase.
   *
   * <br>This method is not part of the CWSDK public API
   *
   * @param processPhase The process phase
   */
  public void setProcessState(final CwsProcessPhase processPhase) {

    // Maps the phase to its process state through the static lookup; any later phase change must
    // call this again or the cached state no longer matches the phase.
    processState = CwsProcessState.getProcessState(processPhase);
  }
  
  /**
   * {@inheritDoc}
   * 
   * This method has default access. This method is not part of the CWSDK
   * public API.
   * 
   */
  @Override
  public CwsProcessType getProcessType() {

    // On first request, will not be set, so set then
    if (null == cwsProcessType) {
      // Fills the cache from the stored selected process on first use only; startProcess and
      // setSessionActivity refresh it afterwards.
      setProcessType(getCurrentProcess());
    }

    return cwsProcessType;
  }

  /**
   * Sets the process type for the given process.
   * 
   * <br>This method is not part of the CWSDK public API
   *
   * @param cwsProcess The process
   */
  public void setProcessType(CwsProcess cwsProcess) {

    cwsProcessType = CwsProcessType.getProcessType(cwsProcess);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTriageResultsAsXMLString() {

    return pagePlayerState.getTriageResults();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getIntakeScriptInfoID() {

    return pagePlayerState.getIntakeScriptInfoID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getLifeEventScriptInfoID() {

    return pagePlayerState.getLifeEventScriptInfoID();
  }

  /**
   * Gets the screening script info ID.
   *
   * @return The screening script info ID
   */
  public long getScreeningScriptInfoID() {

    return pagePlayerState.getScreeningScriptInfoID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getTriageScriptInfoID() {

    return pagePlayerState.getTriageScriptInfoID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ProgramType> getPrograms() {

    return pagePlayerState.getPrograms();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ProgramType> getEligiblePrograms() {

    return pagePlayerState.getEligiblePrograms();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ProgramType> getUndecidedPrograms() {

    return pagePlayerState.getUndecidedPrograms();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean getBackButtonVisibility(final String pageName) {

    return pagePlayerState.getBackButtonVisibility(pageName);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMotivationID(final Long motivationID) {

    pagePlayerState.setMotivationID(motivationID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getMotivationID() {

    return pagePlayerState.getMotivationID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setTriageResults(
    final long iegExecutionID, String result) throws InformationalException {

    pagePlayerState.setTriageScriptInfoID(iegExecutionID);

    pagePlayerState.setTriageResults(result);

    // Writes the two changes made just above, passing the version number the record currently
    // holds.
    pagePlayerState.modify(Integer.valueOf(pagePlayerState.getVersionNo()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScriptInfoDetails getIntakeScriptInfoDetails()
    throws AppException, InformationalException {

    long scriptExeuctionID = getIntakeScriptInfoID();

    // Each of these detail getters reads a stored script info ID and lets getScriptInfoDetails
    // resolve it, so a session with no script of that kind, stored as ID 0, yields null.
    return getScriptInfoDetails(scriptExeuctionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScriptInfoDetails getLifeEventScriptInfoDetails()
    throws AppException, InformationalException {

    long scriptExeuctionID = getLifeEventScriptInfoID();

    return getScriptInfoDetails(scriptExeuctionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScriptInfoDetails getScreeningScriptInfoDetails()
    throws AppException, InformationalException {

    long scriptExeuctionID = getScreeningScriptInfoID();

    return getScriptInfoDetails(scriptExeuctionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScriptInfoDetails getFilteredScreeningScriptInfoDetails()
    throws AppException, InformationalException {

    long scriptExeuctionID = getFilteredScreeningScriptInfoID();

    return getScriptInfoDetails(scriptExeuctionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScriptInfoDetails getTriageScriptInfoDetails()
    throws AppException, InformationalException {

    long scriptExeuctionID = getTriageScriptInfoID();

    return getScriptInfoDetails(scriptExeuctionID);
  }

  /**
   * Get the ScriptInfo Details for a citizen given a script execution ID
   *
   * @param scriptExecutionID
   *
   * @return ScriptInfoDetails
   *
   * @throws AppException Info
   */
  private ScriptInfoDetails getScriptInfoDetails(final long scriptExecutionID)
    throws AppException {

    // ID 0 means the session has no script of this kind; the method returns null without reading
    // any record.
    if (scriptExecutionID != 0) {
      final CitizenScriptInfo citizenScriptInfo =
        (CitizenScriptInfo) citizenScriptInfoDAO.get(scriptExecutionID);

      try {
        // Throws the unauthorised-access error when the record belongs to someone other than the
        // program user.
        isPermittedToAccessUserResource(citizenScriptInfo);

      } catch (final AppException app) {

        // A foreign record is tolerated only when it is a screening, the
        // intake-resets-screening-results setting is false and the error is the
        // unauthorised-access one; null is then returned as if no screening existed. Any other
        // case, including a foreign intake record, rethrows.
        if (OnlineScriptTypeEntry.SCREENING.equals(citizenScriptInfo
          .getScriptType())
          && !Configuration
            .getBooleanProperty(
              EnvVars.ENV_CW_INTAKE_RESETS_SCREENING_RESULTS)
          && app
            .getCatEntry()
            .equals(
              CITIZENWORKSPACEExceptionCreator.ERR_UNAUTHORISED_ACCESS()
                .getCatEntry())) {
          return null;
        } else {
          // re-raise the app exception
          throw app;
        }
      }

      isPermittedToAccessUserResource(citizenScriptInfo);

      // Copies the record's ID, datastore schema and ID, owner, related application ID and
      // lifecycle state into the details value; the lifecycle state is cast to
      // CitizenScriptStatusEntry.
      return new ScriptInfoDetails(
        citizenScriptInfo.getID(), citizenScriptInfo.getDatastoreSchema(),
        citizenScriptInfo.getDatastoreID(), citizenScriptInfo.getUserName(),
        citizenScriptInfo.getApplicationRelatedId(),
        (CitizenScriptStatusEntry) citizenScriptInfo.getLifecycleState());
    }
    return null;
  }

  /**
   * Checks if user is permitted to access requested script info
   *
   * @param citizenScriptInfo
   *
   * @throws AppException Info
   */
  private void isPermittedToAccessUserResource(
    final CitizenScriptInfo citizenScriptInfo) throws AppException {

    // valid if the logged in user owns the citizenScriptInfo record
    String userName = citizenScriptInfo.getUserName();

    // Ownership is an exact, case-sensitive string match between the record's user name and the
    // transaction's program user.
    if (!userName.equals(TransactionInfo.getProgramUser())) {

      // Logs both the requesting user and the owning user before raising the unauthorised-access
      // error that getScriptInfoDetails tests for.
      logHelper.securityAccessViolation(
        CitizenWorkspaceLoggable.INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED,
        TransactionInfo.getProgramUser(), userName, null);

      throw CITIZENWORKSPACEExceptionCreator.ERR_UNAUTHORISED_ACCESS();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getExistingDatastoreIDForSchema(
    final String schemaName, final CwsProcess process) {

    long datastoreID = 0;

    return datastoreID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createCitizenScriptInfo(
    final long executionID, final long relatedApplicationID,
    final OnlineScriptTypeEntry onlineScriptTypeEntry, final long datastoreID,
    final String schemaName) throws InformationalException, AppException {

    // Uses the transaction's program user as owner of the new record.
    createCitizenScriptInfo(
      executionID, relatedApplicationID, onlineScriptTypeEntry, datastoreID,
      schemaName, TransactionInfo.getProgramUser());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CwsProcess getCurrentProcess() {

    return pagePlayerState.getSelectedProcess();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScriptInfoDetails getFiliteredScreeningInfoScriptDetails()
    throws AppException, InformationalException {

    // Reads the same filtered screening ID as getFilteredScreeningScriptInfoID, through the
    // private getter.
    long scriptExeuctionID = getFilteredScreeningScriptID();

    return getScriptInfoDetails(scriptExeuctionID);
  }

  /**
   * Gets the Filtered Screening script ID
   *
   * @return The script ID
   */
  private long getFilteredScreeningScriptID() {

    return pagePlayerState.getFilteredScreeningScriptInfoID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setProgramIDs(final long iegExecutionID)
    throws InformationalException, AppException {

    // Resolves the IEG execution, opens the datastore for its schema and lists the intake program
    // IDs under its root entity; those IDs replace the session's program list.
    final IEGScriptExecution scriptExecution =
      IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(
        iegExecutionID);

    final Datastore datastore =
      DatastoreHelper.openDatastore(scriptExecution.getSchemaName());

    final List<Long> programsIDs =
      DatastoreHelper.listIntakeProgramIDs(
        scriptExecution.getRootEntityID(), datastore);

    pagePlayerState.setProgramIds(programsIDs);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void saveSession() throws InformationalException {

    pagePlayerState.modify(pagePlayerState.getVersionNo());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteIdenticalSavedScreenings(final String programUser)
    throws AppException, InformationalException {

    // Both values come from the current screening details, which apply the ownership check. The
    // current record is kept while each other in-progress screening of the given user with the
    // same related application ID is cancelled. Example: current record 40 with related ID 3,
    // saved screenings 40, 41 and 42 with related IDs 3, 3 and 5, so only 41 is cancelled.
    final long currentScreeningTypeId =
      getScreeningScriptInfoDetails().getApplicationRelatedId();
    final long currentCitizenScriptInfoID =
      getScreeningScriptInfoDetails().getCitizenScriptInfoID();

    final List<CitizenScriptInfo> userSavedScreenings =
      citizenScriptInfoDAO
        .searchInProgressForUserByScriptType(
          programUser, OnlineScriptTypeEntry.SCREENING);

    for (final CitizenScriptInfo savedScreening : userSavedScreenings) {

      if (currentScreeningTypeId == savedScreening
        .getApplicationRelatedId()
        && savedScreening.getID() != currentCitizenScriptInfoID) {
        savedScreening.cancel();
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteIdenticalCompletedScreenings()
    throws AppException, InformationalException {

    // Same rule as deleteIdenticalSavedScreenings, applied to the completed screenings of the
    // current program user instead of a named user.
    final long currentScreeningTypeId =
      getScreeningScriptInfoDetails().getApplicationRelatedId();
    final long currentCitizenScriptInfoID =
      getScreeningScriptInfoDetails().getCitizenScriptInfoID();

    final List<CitizenScriptInfo> userCompletedScreenings =
      citizenScriptInfoDAO
        .searchCompletedForCurrentUserByScriptType(OnlineScriptTypeEntry.SCREENING);

    for (final CitizenScriptInfo completedScreening : userCompletedScreenings) {

      if (currentScreeningTypeId == completedScreening
        .getApplicationRelatedId()
        && completedScreening.getID() != currentCitizenScriptInfoID) {
        completedScreening.cancel();
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void saveScreeningScript() throws InformationalException {

    // Acts on the record named by the session's screening script ID; the session record itself is
    // not modified here.
    final CitizenScriptInfo scriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO.get(
        pagePlayerState.getScreeningScriptInfoID());

    scriptInfo.save();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void completeScreeningScript() throws InformationalException {
    
    // Marks the session's screening record complete; the session record is not modified.
    final CitizenScriptInfo scriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO.get(
        pagePlayerState.getScreeningScriptInfoID());
    
    scriptInfo.complete();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<CitizenScriptInfo> searchInProgressScriptForUser(
    final OnlineScriptTypeEntry scriptType) {

    // Defaults the user to the transaction's program user.
    return searchInProgressScriptForUser(
      TransactionInfo.getProgramUser(), scriptType);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<CitizenScriptInfo> searchInProgressScriptForUser(
    final String username, final OnlineScriptTypeEntry scriptType) {

    return citizenScriptInfoDAO
      .searchInProgressForUserByScriptType(username, scriptType);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean userHasInProgressApplicationsOfSameType(final String username)
    throws AppException, InformationalException {

    // The helper keeps in-progress intakes that share the current intake's related application ID
    // and script type; true is returned when any entry remains after the current record's ID is
    // removed below.
    final List<CitizenScriptInfo> sameTypeApplications =
      getIntakeApplicationsOfSameTypeForUser(username);

    // Remove current application from list
    final long currentCitizenScriptInfoID =
      getIntakeScriptInfoDetails().getCitizenScriptInfoID();
    removeScriptsWithID(currentCitizenScriptInfoID, sameTypeApplications);

    // If list is empty, no other applications of the same type exist
    if (sameTypeApplications.isEmpty()) {
      return false;
    }

    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean userHasInProgressScreeningsOfSameType()
    throws AppException, InformationalException {

    // Candidates include both in-progress and completed screenings of the current program user,
    // matched on related application ID and script type.
    final List<CitizenScriptInfo> sameTypeScreenings =
      getScreeningsOfSameTypeForUser();

    // Remove current screening from list
    long currentCitizenScriptInfoID =
      getScreeningScriptInfoDetails().getCitizenScriptInfoID();
    removeScriptsWithID(currentCitizenScriptInfoID, sameTypeScreenings);

    // If list is empty, no other screenings of the same type exist
    if (sameTypeScreenings.isEmpty()) {
      return false;
    }

    return true;
  }
  
  /**
   * Checks whether the user has other in progress or completed screenings of
   * the same type as the current screening.
   *
   * @return <code>True</code> if such screenings exist, <code>False</code>
   * otherwise
   *
   * @throws AppException Application-related Exception
   *
   * @throws InformationalException Informational Exception
   */
  public boolean userHasInProgressOrCompletedScreeningsOfSameType()
    throws AppException, InformationalException {
    
    // Draws on the same combined in-progress and completed list as the method above, so true means
    // at least one other matching screening exists in either state.
    final List<CitizenScriptInfo> sameTypeScreenings =
      getScreeningsOfSameTypeForUser();

    // Remove current screening from list
    long currentCitizenScriptInfoID =
      getScreeningScriptInfoDetails().getCitizenScriptInfoID();
    removeScriptsWithID(currentCitizenScriptInfoID, sameTypeScreenings);

    // If list is empty, no other screenings of the same type exist
    if (sameTypeScreenings.isEmpty()) {
      return false;
    }

    return true;
  }

  /**
   * Removes the scripts with given ID from a list of scripts.
   *
   * @param removeThisID The ID of the script to remove from the list
   * @param applicationList The list of scripts to remove from
   */
  private void removeScriptsWithID(
    final long removeThisID, final List<CitizenScriptInfo> applicationList) {

    // Remove current application from list
    for (int i = 0; i < applicationList.size(); i++) {
      final CitizenScriptInfo inProgressApplication = applicationList.get(i);
      if (inProgressApplication.getID() == removeThisID) {

        // Stepping the index back keeps the next element from being skipped after a removal.
        // Example: IDs 5, 7, 7, 9 with ID 7 to remove: at index 1 the first 7 goes and the index
        // returns to 0, the loop moves it to 1, where the second 7 now sits and is removed too,
        // leaving 5, 9.
        applicationList.remove(i--);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isCurrentApplicationInProgress(final String username)
    throws AppException, InformationalException {

    // True only when the current intake is among the user's in-progress intakes and no other
    // in-progress intake shares its related application ID and script type.
    final long currentExecutionId =
      getIntakeScriptInfoDetails().getCitizenScriptInfoID();
    final List<CitizenScriptInfo> sameTypeApplications =
      getIntakeApplicationsOfSameTypeForUser(username);

    boolean currentInProgress = false;
    // Scans the user's in-progress intakes for the current record's ID; the loop keeps going after
    // a match, but the flag stays true.
    for (final CitizenScriptInfo inProgressApplication : citizenScriptInfoDAO
      .searchInProgressForUserByScriptType(
        username, OnlineScriptTypeEntry.INTAKE)) {
      if (currentExecutionId == inProgressApplication.getID()) {
        currentInProgress = true;
      }
    }

    if (sameTypeApplications.isEmpty() && currentInProgress) {
      return true;

    } else {
      return false;
    }
  }

  /**
   * Gets all the in progress intake application of the same type for the given
   * user.
   *
   * @param username The user to get applications for
   *
   * @return The in progress applications of same type
   *
   * @throws AppException Application-related Exception
   *
   * @throws InformationalException Informational Exception
   */
  private List<CitizenScriptInfo> getIntakeApplicationsOfSameTypeForUser(
    final String username) throws AppException, InformationalException {

    // Get all in progress programs of same type for user
    final long currentAppTypeId =
      getIntakeScriptInfoDetails().getApplicationRelatedId();
    // Read to compare script types; a candidate is kept only when its related application ID
    // matches, its ID differs from the current record's and its script type equals the current
    // record's.
    CitizenScriptInfo currentCitizenScriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO
        .get(getIntakeScriptInfoID());

    final List<CitizenScriptInfo> sameTypeApplications =
      new ArrayList<CitizenScriptInfo>();
    final List<CitizenScriptInfo> inProgressApplications =
      citizenScriptInfoDAO.searchInProgressForUserByScriptType(
        username, OnlineScriptTypeEntry.INTAKE);

    for (final CitizenScriptInfo inProgressApplication : inProgressApplications) {

      // getIntakeScriptInfoDetails runs again for each candidate that passes the first test, each
      // time reading the record and rerunning the ownership check.
      if (currentAppTypeId == inProgressApplication
        .getApplicationRelatedId()
        && getIntakeScriptInfoDetails().getCitizenScriptInfoID() != inProgressApplication
          .getID()
        && inProgressApplication.getScriptType().equals(
          currentCitizenScriptInfo.getScriptType())) {
        sameTypeApplications.add(inProgressApplication);
      }
    }
    return sameTypeApplications;
  }

  /**
   * Gets all the in progress and completed screenings of the same type for the
   * current user.
   *
   * @return The in progress and completed screenings of same type
   *
   * @throws AppException Application-related Exception
   *
   * @throws InformationalException Informational Exception
   */
  private List<CitizenScriptInfo> getScreeningsOfSameTypeForUser()
    throws AppException, InformationalException {

    // Get all in progress and completed screenings of same type for user
    final long currentScreeningTypeId =
      getScreeningScriptInfoDetails().getApplicationRelatedId();
    CitizenScriptInfo currentCitizenScriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO
        .get(getScreeningScriptInfoID());

    final List<CitizenScriptInfo> sameTypeScreenings =
      new ArrayList<CitizenScriptInfo>();
    // In-progress screenings are searched for the transaction's program user, completed ones
    // through the current-user search, and the completed list is appended to the in-progress one
    // before filtering.
    final List<CitizenScriptInfo> inProgressScreenings =
      citizenScriptInfoDAO.searchInProgressForUserByScriptType(
        TransactionInfo.getProgramUser(), OnlineScriptTypeEntry.SCREENING);

    final List<CitizenScriptInfo> completedScreenings =
      citizenScriptInfoDAO
        .searchCompletedForCurrentUserByScriptType(OnlineScriptTypeEntry.SCREENING);

    inProgressScreenings.addAll(completedScreenings);

    for (final CitizenScriptInfo inProgressScreening : inProgressScreenings) {

      if (currentScreeningTypeId == inProgressScreening
        .getApplicationRelatedId()
        && getScreeningScriptInfoDetails().getCitizenScriptInfoID() != inProgressScreening
          .getID()
        && inProgressScreening.getScriptType().equals(
          currentCitizenScriptInfo.getScriptType())) {
        sameTypeScreenings.add(inProgressScreening);
      }
    }
    return sameTypeScreenings;
  }
  
  @Override
  public void saveApplication() throws InformationalException {

    // Saves the intake record named by the session; the session record is not modified.
    final CitizenScriptInfo scriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO.get(
        pagePlayerState.getIntakeScriptInfoID());

    scriptInfo.save();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelInProgressApplicationsForUser(final String username)
    throws AppException, InformationalException {

    // Cancels each in-progress intake of the user that shares the current intake's related
    // application ID and script type, leaving the current intake itself untouched.
    final List<CitizenScriptInfo> sameTypeApplications =
      getIntakeApplicationsOfSameTypeForUser(username);

    for (final CitizenScriptInfo citizenScriptInfo : sameTypeApplications) {
      citizenScriptInfo.cancel();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CwsProcessPhase getCurrentProcessPhase() {

    return pagePlayerState.getProcessPhase();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelApplication() throws InformationalException {

    // Cancels the intake record named by the session.
    final CitizenScriptInfo scriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO.get(
        pagePlayerState.getIntakeScriptInfoID());

    scriptInfo.cancel();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelScreening() throws InformationalException {

    // Cancels the screening record named by the session.
    final CitizenScriptInfo scriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO.get(
        pagePlayerState.getScreeningScriptInfoID());

    scriptInfo.cancel();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUsername() {

    return pagePlayerState.getUsername();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getPassword() throws AppException {

    return pagePlayerState.getPassword();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setUsername(final String username) throws AppException {

    pagePlayerState.setUsername(username);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setUnauthenticatedPassword(final String password)
    throws AppException {

    pagePlayerState.setUnauthenticatedPassword(password);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setUnauthenticatedUsername(final String username)
    throws AppException {

    pagePlayerState.setUnauthenticatedUsername(username);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUnauthenticatedPassword() {

    return pagePlayerState.getUnauthenticatedPassword();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUnauthenticatedUsername() {

    return pagePlayerState.getUnauthenticatedUsername();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modify(final Integer versionNo) throws InformationalException {

    // Writes the session record with a version number supplied by the caller.
    pagePlayerState.modify(versionNo);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getVersionNo() {

    return pagePlayerState.getVersionNo();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPassword(final String password) throws AppException {

    pagePlayerState.setPassword(password);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isExistingRecord(final long id) throws AppException,
      InformationalException {

    return pagePlayerState.isExistingRecord(id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void startProcess(final CwsProcess cwsProcess) {

    // Selecting the process refreshes the cached type at once, then the phase moves to START with
    // a matching state.
    pagePlayerState.setSelectedProcess(cwsProcess);

    setProcessType(cwsProcess);

    transitionTo(CwsProcessPhase.START);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void saveProcess() {

    transitionTo(CwsProcessPhase.SAVE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void submitProcess() {

    transitionTo(CwsProcessPhase.SUBMIT);
  }

  /**
   * Sets the new process phase and the corresponding process state
   *
   * @param transitionPhase Process phase for transition
   */
  private void transitionTo(final CwsProcessPhase transitionPhase) {

    // Keeps the stored phase and the cached state in step; each phase change in this object goes
    // through here except setSessionActivity, which does the same two steps itself.
    pagePlayerState.setProcessPhase(transitionPhase);

    setProcessState(transitionPhase);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CwsProcessPhase getProcessPhase() {

    return pagePlayerState.getProcessPhase();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setProgramIds(final List<Long> programIds) {

    pagePlayerState.setProgramIds(programIds);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void resetRecord() throws InformationalException {

    pagePlayerState.resetRecord();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setBackButtonVisibility(
    final String pageName, final boolean isVisible) {

    pagePlayerState.setBackButtonVisibility(pageName, isVisible);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setEligibleProgramIds(final List<Long> programIds) {

    pagePlayerState.setEligibleProgramIds(programIds);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setUndecidedProgramIds(final List<Long> programIds) {

    pagePlayerState.setUndecidedProgramIds(programIds);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getFilteredScreeningScriptInfoID() {

    return pagePlayerState.getFilteredScreeningScriptInfoID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTriageResults() {

    return pagePlayerState.getTriageResults();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setFilterScreeningScriptInfoID(final Long scriptExecutionID) {

    pagePlayerState.setFilterScreeningScriptInfoID(scriptExecutionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setIntakeScriptInfoID(final long scriptExecutionID) {

    pagePlayerState.setIntakeScriptInfoID(scriptExecutionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setLifeEventScriptInfoID(final long scriptExecutionID) {

    pagePlayerState.setLifeEventScriptInfoID(scriptExecutionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setScreeningScriptInfoID(final long scriptExecutionID) {

    pagePlayerState.setScreeningScriptInfoID(scriptExecutionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setSubmissionScriptInfoID(final Long scriptExecutionID) {

    pagePlayerState.setSubmissionScriptInfoID(scriptExecutionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setTriageResults(final String xmlResults) {

    pagePlayerState.setTriageResults(xmlResults);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setTriageScriptInfoID(final long scriptExecutionID) {

    pagePlayerState.setTriageScriptInfoID(scriptExecutionID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setLifeEventID(final Long lifeEventID) {

    pagePlayerState.setLifeEventID(lifeEventID);
  }

  /**
   * Removes all of the unauthenticated credentials.
   *
   * @throws InformationalException exception.
   */
  @Override
  public void removeUnauthenticatedCredentials()
    throws InformationalException {

    // Clears the unauthenticated credentials and writes the record at once with its current
    // version number.
    pagePlayerState.removeUnauthenticatedCredentials();
    pagePlayerState.modify(pagePlayerState.getVersionNo());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult getNextPage(final String username)
    throws AppException, InformationalException {

    // Rebuilds the cached state from the stored phase before delegating, so paging follows the
    // stored phase even if the cache was set from another phase earlier.
    setProcessState(getProcessPhase());

    // The state object pages using the session ID and the given user name.
    return processState.getNextPage(getSessionID(), username);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public StorePageResult getPreviousPage() {  

    setProcessState(getProcessPhase());

    // Same refresh as getNextPage; going back needs only the session ID.
    return processState.getPreviousPage(getSessionID());
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptAfterComplete(
    ExitIEGScriptKey key) throws AppException, InformationalException {

    long scriptExecutionID = key.iegExecutionID;

    // A nonzero execution ID names a script info record, which must belong to the program user or
    // the unauthorised-access error stops the exit before any change. The record's modify call
    // runs before the process state decides the result.
    if (scriptExecutionID != 0) {
      final CitizenScriptInfo citizenScriptInfo =
        (CitizenScriptInfo) citizenScriptInfoDAO.get(scriptExecutionID);

      isPermittedToAccessUserResource(citizenScriptInfo);

      citizenScriptInfo.modify();
    }

    setProcessState(getProcessPhase());

    return processState.exitIEGSrciptAfterComplete(key);
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptBeforeComplete(
    ExitIEGScriptKey key) throws AppException, InformationalException {

    long scriptExecutionID = key.iegExecutionID;

    // Same ownership check and record modify as the after-complete exit, then the refreshed state
    // decides the result.
    if (scriptExecutionID != 0) {
      final CitizenScriptInfo citizenScriptInfo =
        (CitizenScriptInfo) citizenScriptInfoDAO.get(scriptExecutionID);

      isPermittedToAccessUserResource(citizenScriptInfo);

      citizenScriptInfo.modify();
    }

    // Establish process state before determining next page
    setProcessState(getProcessPhase());

    return processState.exitIEGSrciptBeforeComplete(key);
  }

  @Override
  public LifeEvent getCurrentLifeEvent() {

    // Held only in this object, not on the session record, so a new session object has no life
    // event until setSelectedLifeEvent is called.
    return currentLifeEvent;
  }

  /**
   * Changes the owner of the script for a citizen of the given script type
   * to the specified userName
   *
   * @param citizenScriptInfoID The citizen script info
   * @param userName The user that should own the script.
   *
   * @throws InformationalException Informational Exception
   *
   * @throws AppException Application Exception
   */
  protected void updateCitizenScriptOwnerForScriptType(
    final long citizenScriptInfoID, final String userName)
    throws InformationalException, AppException {

    boolean preCheckPassed = false;

    // A zero ID is skipped, so a session without a script of a kind causes no change for it.
    if (citizenScriptInfoID != 0) {

      final CitizenScriptInfo citizenscriptInfo =
        (CitizenScriptInfo) citizenScriptInfoDAO.get(citizenScriptInfoID);
      final String username = citizenscriptInfo.getUserName();

      // An owner that already matches by exact string comparison leaves the record alone.
      if (userName.equals(username)) {
        // already owned by the given user
        return;
      }

      // Records that belong to this session change owner through the session-validated path; all
      // others go through plain changeOwner.
      preCheckPassed =
        confirmScriptInfoAssociatedWithSession(citizenscriptInfo);

      // A RecordNotFoundException from either owner change is caught and the method returns
      // normally.
      try {
        if (!preCheckPassed) {
          citizenscriptInfo.changeOwner(userName);

        } else if (preCheckPassed) {
          citizenscriptInfo.changeOwnerSessionValidationPassed(userName);
        }

      } catch (final RecordNotFoundException rnfe) {

      }
    }
  }

  /**
   * Determines whether the given script info is one of the scripts recorded
   * for this session.
   *
   * @param citizenscriptInfo CitizenScriptInfo program
   *
   * @return <code>True</code> validation passed, <code>False</code>
   * otherwise
   */
  private boolean confirmScriptInfoAssociatedWithSession(
    final CitizenScriptInfo citizenscriptInfo) {

    // Type and ID must both match the ID the session keeps for that type; types other than these
    // four give false, so life event and submission records never count as session records here.
    if (citizenscriptInfo.getScriptType().equals(
      OnlineScriptTypeEntry.SCREENING)
      && (getScreeningScriptInfoID() == citizenscriptInfo.getID())) {

      return true;

    } else if (citizenscriptInfo.getScriptType().equals(
      OnlineScriptTypeEntry.INTAKE)
      && (getIntakeScriptInfoID() == citizenscriptInfo.getID())) {

      return true;

    } else if (citizenscriptInfo.getScriptType().equals(
      OnlineScriptTypeEntry.TRIAGE)
      && (getTriageScriptInfoID() == citizenscriptInfo.getID())) {

      return true;

    } else if (citizenscriptInfo.getScriptType().equals(
      OnlineScriptTypeEntry.FILTER_SCREENING)
      && (getFilteredScreeningScriptID() == citizenscriptInfo.getID())) {

      return true;
    }

    return false;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelInProgressScriptInfo(
    final long applicationRelatedID,
    final OnlineScriptTypeEntry onlineScriptTypeEntry)
    throws InformationalException {

    // Finds the current user's in-progress record of the given type and related application ID; no
    // match means nothing to cancel.
    final CitizenScriptInfo scriptInfo =
      citizenScriptInfoDAO
        .readInProgressForCurrentUserByScriptTypeAndRelatedID(
          onlineScriptTypeEntry, applicationRelatedID);

    if (null != scriptInfo) {

      scriptInfo.cancel();
    }

    // If we are cancelling an intake/submission script also cancel the other
    // type
    if (OnlineScriptTypeEntry.INTAKE.equals(onlineScriptTypeEntry)
      || OnlineScriptTypeEntry.SUBMISSION.equals(onlineScriptTypeEntry)) {

      // Intake and submission are cancelled together for one related application ID by choosing
      // the other kind: SUBMISSION searches INTAKE and INTAKE searches SUBMISSION. Other script
      // types cancel only their own record.
      OnlineScriptTypeEntry typeToSearchFor =
        onlineScriptTypeEntry.equals(OnlineScriptTypeEntry.SUBMISSION)
          ? OnlineScriptTypeEntry.INTAKE
          : OnlineScriptTypeEntry.SUBMISSION;

      final CitizenScriptInfo submissionScriptScriptInfo =
        citizenScriptInfoDAO
          .readInProgressForCurrentUserByScriptTypeAndRelatedID(
            typeToSearchFor, applicationRelatedID);

      if (null != submissionScriptScriptInfo) {
        submissionScriptScriptInfo.cancel();
      }
    }
  }

  @Override
  public void submitInProgressScriptInfo(final long applicationRelatedID,
    final OnlineScriptTypeEntry onlineScriptTypeEntry)
    throws InformationalException {

    // Submits only when an in-progress record of this type and related ID exists for the current
    // user; otherwise nothing happens.
    final CitizenScriptInfo citizenScriptInfo =
      citizenScriptInfoDAO.readInProgressForCurrentUserByScriptTypeAndRelatedID(
        onlineScriptTypeEntry, applicationRelatedID);

    if (citizenScriptInfo != null) {
      citizenScriptInfo.submit();
    }
  }

  @Override
  public void setSelectedLifeEvent(LifeEvent lifeEvent) {

    currentLifeEvent = lifeEvent;
  }

  @Override
  public void removePassword() throws AppException, InformationalException {

    // Removes the stored password and writes the record at once with its current version number.
    pagePlayerState.removePassword();
    pagePlayerState.modify(pagePlayerState.getVersionNo());
  }

  @Override
  public void setNavigatorID(final Long navigatorID) {

    // Stores the ConcernRole read by ID on the session record rather than the bare ID.
    pagePlayerState.setNavigator((ConcernRole) concernRoleDAO.get(navigatorID));
  }

  @Override
  public Long getNavigatorID() {

    // No navigator yields 0 instead of null.
    if (null == pagePlayerState.getNavigator()) {
      return 0L;
    }

    return pagePlayerState.getNavigator().getID();
  }

  @Override
  public String getNavigatorToken() {

    return pagePlayerState.getNavigatorToken();
  }

  @Override
  public void setNavigatorToken(final String navigatorToken) {

    pagePlayerState.setNavigatorToken(navigatorToken);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createCitizenScriptInfo(
    final long executionID, final long relatedApplicationID,
    final OnlineScriptTypeEntry onlineScriptTypeEntry, final long datastoreID,
    final String schemaName, final String userName)
    throws InformationalException, AppException {

    // Creates and inserts a new record for the given owner, decides on auto-save, then points the
    // matching session ID at it.
    final CitizenScriptInfo citizenScriptInfo =
      (CitizenScriptInfo) citizenScriptInfoDAO
        .newInstance();

    citizenScriptInfo.insert(
      executionID, relatedApplicationID, onlineScriptTypeEntry, datastoreID,
      schemaName, userName);

    final SecurityHelper securityHelper = securityHelperProvider.get();
    final IntakeClientTypeEntry cwUserType =
      securityHelper.getCWUserType(userName);

    // Only NORMAL and LINKED users can be auto-saved; any other user type leaves the record
    // unsaved.
    boolean isLinkedOrNormalUser =
      IntakeClientTypeEntry.NORMAL.equals(cwUserType)
        || IntakeClientTypeEntry.LINKED.equals(cwUserType);

    if (isLinkedOrNormalUser) {

      boolean autoSaveOn = false;

      // Intake and screening each read their own configuration flag; every other script type keeps
      // autoSaveOn false.
      if (onlineScriptTypeEntry.equals(OnlineScriptTypeEntry.INTAKE)) {
        autoSaveOn =
          Configuration
            .getBooleanProperty(
              EnvVars.ENV_CITIZEN_WORKSPACE_AUTO_SAVE_INTAKE);

      } else if (onlineScriptTypeEntry
        .equals(OnlineScriptTypeEntry.SCREENING)) {
        autoSaveOn =
          Configuration
            .getBooleanProperty(
              EnvVars.ENV_CITIZEN_WORKSPACE_AUTO_SAVE_SCREENING);
      }

      if (autoSaveOn) {
        citizenScriptInfo.save();
      }

    }

    // Stores the new record's ID in the session slot for its type; TRIAGE, INTAKE,
    // FILTER_SCREENING, LIFE_EVENT, SCREENING and SUBMISSION each have one, and any other type
    // leaves the session unchanged. The session record is not written here.
    if (onlineScriptTypeEntry.equals(OnlineScriptTypeEntry.TRIAGE)) {
      pagePlayerState.setTriageScriptInfoID(citizenScriptInfo.getID());

    } else if (onlineScriptTypeEntry.equals(OnlineScriptTypeEntry.INTAKE)) {
      pagePlayerState.setIntakeScriptInfoID(citizenScriptInfo.getID());

    } else if (onlineScriptTypeEntry
      .equals(OnlineScriptTypeEntry.FILTER_SCREENING)) {
      pagePlayerState
        .setFilterScreeningScriptInfoID(citizenScriptInfo.getID());

    } else if (onlineScriptTypeEntry
      .equals(OnlineScriptTypeEntry.LIFE_EVENT)) {
      pagePlayerState.setLifeEventScriptInfoID(citizenScriptInfo.getID());

    } else if (onlineScriptTypeEntry
      .equals(OnlineScriptTypeEntry.SCREENING)) {
      pagePlayerState.setScreeningScriptInfoID(citizenScriptInfo.getID());

    } else if (onlineScriptTypeEntry
      .equals(OnlineScriptTypeEntry.SUBMISSION)) {
      pagePlayerState.setSubmissionScriptInfoID(citizenScriptInfo.getID());

    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void presubmitProcess() {
    // Moves to PRESUBMIT and refreshes the cached process state.
    transitionTo(CwsProcessPhase.PRESUBMIT);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setApplicationTypeID(Long applicationTypeID) {

    pagePlayerState.setApplicationType(applicationTypeID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getApplicationTypeID() {

    return pagePlayerState.getApplicationTypeID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setSelectedProgramID(long programTypeID) {

    pagePlayerState.setSelectedProgramID(programTypeID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSelectedProgramID() {

    return pagePlayerState.getSelectedProgramTypeID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void updateCitizenScriptOwnerships(String username)
    throws InformationalException, AppException {

    // Passes the screening, intake and triage IDs in turn; each zero ID is skipped by the helper,
    // and filtered screening, life event and submission records are not reassigned here.
    Long screeningScriptExecutionId = this.getScreeningScriptInfoID();
    Long intakeScriptExecutionId = this.getIntakeScriptInfoID();
    Long triageScriptExecutionId = this.getTriageScriptInfoID();

    updateCitizenScriptOwnerForScriptType(
      screeningScriptExecutionId, username);
    updateCitizenScriptOwnerForScriptType(intakeScriptExecutionId, username);
    updateCitizenScriptOwnerForScriptType(triageScriptExecutionId, username);
  }

  /**
   * {@inheritDoc}
   *
   * <br> Method has default access. This method is not part of the CWSDK
   * public interface.
   */
  @Override
  public void setAppealRequestID(Long id) {

    pagePlayerState.setAppealRequestID(id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getAppealRequestID() {

    return pagePlayerState.getAppealRequestID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createHistoryStack() {

    // The page history is kept on the session record; these three methods only delegate to it.
    pagePlayerState.createHistoryStack();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void pushHistoryStack(String pageName) {

    pagePlayerState.pushHistoryStack(pageName);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String popHistoryStack() {

    return pagePlayerState.popHistoryStack();
  }
}
