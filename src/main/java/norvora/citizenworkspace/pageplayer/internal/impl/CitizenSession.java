package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * Guice uses CitizenSessionImpl for this interface when no explicit binding is given. Callers
 * obtain instances through a Provider.
 */
@ImplementedBy(CitizenSessionImpl.class)
public interface CitizenSession extends OptimisticLockModifiable {

  public void createSession() throws InformationalException;

  public long getSessionID();

  /**
   * The shown processors call this before any other session method. They pass the page data
   * execution ID, or the playerID of an ExitIEGScriptKey.
   */
  public void loadSession(long sessionID);

  public boolean isExistingSession() throws AppException,
      InformationalException;

  public String getTriageResultsAsXMLString();

  public List<ProgramType> getPrograms();

  public List<ProgramType> getEligiblePrograms();

  public List<ProgramType> getUndecidedPrograms();

  /**
   * Looks up the visibility stored by setBackButtonVisibility under the same page name.
   */
  public boolean getBackButtonVisibility(String pageName);

  /**
   * Sets triage result
   *
   * @param scriptInfoID
   * @param triageResults
   *
   * @exception InformationalException
   */
  public void setTriageResults(long scriptInfoID, String triageResults)
      throws InformationalException;

  public ScriptInfoDetails getTriageScriptInfoDetails() throws AppException,
      InformationalException;

  public ScriptInfoDetails getFilteredScreeningScriptInfoDetails()
      throws AppException, InformationalException;

  public ScriptInfoDetails getScreeningScriptInfoDetails()
      throws AppException, InformationalException;

  /**
   * On dynamic backward navigation from the login-or-continue page, its application related ID is
   * appended to the exit page parameters.
   */
  public ScriptInfoDetails getIntakeScriptInfoDetails() throws AppException,
      InformationalException;

  public ScriptInfoDetails getLifeEventScriptInfoDetails()
      throws AppException, InformationalException;

  public long getExistingDatastoreIDForSchema(String schemaName,
      PagePlayerState.CwsProcess process);

  /**
   * This overload takes no user name; the overload below adds one.
   */
  public void createCitizenScriptInfo(long executionID, long relatedApplicationID,
      OnlineScriptTypeEntry scriptType, long datastoreID, String schemaName)
      throws InformationalException, AppException;

  public void createCitizenScriptInfo(long executionID, long relatedApplicationID,
      OnlineScriptTypeEntry scriptType, long datastoreID, String schemaName,
      String userName) throws InformationalException, AppException;

  public PagePlayerState.CwsProcess getCurrentProcess();

  public ScriptInfoDetails getFiliteredScreeningInfoScriptDetails()
      throws AppException, InformationalException;

  /**
   * Takes a single long ID. It is separate from setProgramIds, which replaces the whole list of
   * interviewed programs.
   */
  public void setProgramIDs(long iegExecutionID) throws InformationalException,
      AppException;

  /**
   * The shown submit and backward-navigation paths call this after every change to the session, as
   * their final session call.
   */
  public void saveSession() throws InformationalException;

  public void saveProcess();

  public void deleteIdenticalSavedScreenings(String programUser)
      throws AppException, InformationalException;

  public void deleteIdenticalCompletedScreenings() throws AppException,
      InformationalException;

  public void saveScreeningScript() throws InformationalException;

  public void completeScreeningScript() throws InformationalException;

  public List<CitizenScriptInfo> searchInProgressScriptForUser(
      OnlineScriptTypeEntry scriptTypeCode);

  /**
   * This overload names the user explicitly; the one above takes only the script type.
   */
  public List<CitizenScriptInfo> searchInProgressScriptForUser(
      String username,
    OnlineScriptTypeEntry scriptTypeCode);

  public boolean userHasInProgressApplicationsOfSameType(
    final String username) throws AppException,
      InformationalException;

  public boolean userHasInProgressScreeningsOfSameType()
      throws AppException, InformationalException;

  public boolean isCurrentApplicationInProgress(
    String username)
      throws AppException, InformationalException;

  public void saveApplication() throws InformationalException;

  public void cancelInProgressApplicationsForUser(String username)
      throws AppException, InformationalException;

  /**
   * On backward navigation, the login-or-continue page compares this with CwsProcessPhase.SUBMIT
   * to decide whether presubmitProcess runs.
   */
  public PagePlayerState.CwsProcessPhase getCurrentProcessPhase();

  public void cancelApplication() throws InformationalException;
  
  public void cancelScreening() throws InformationalException;

  public String getUsername();

  /**
   * The authenticated and unauthenticated credentials are held separately, each with its own
   * getter and setter.
   */
  public String getPassword() throws AppException;

  public void setPassword(String password) throws AppException;

  public void setUsername(String userName) throws AppException;

  public void setUnauthenticatedUsername(String userName) throws AppException;

  public void setUnauthenticatedPassword(String password)
      throws AppException;

  public String getUnauthenticatedUsername();

  public String getUnauthenticatedPassword();

  public boolean isExistingRecord(long id) throws AppException,
      InformationalException;

  public PagePlayerState.CwsProcessPhase getProcessPhase();

  /**
   * Returns the per-process behaviour, such as CwsCheckStatus or CwsFilteredScreening, that
   * supplies next and previous pages.
   */
  public CwsProcessType getProcessType();

  /**
   * Sets the ids of all programs that the user goes through the script
   * interview for
   *
   * @param programIds a list of all the programs the user has been interviewed
   *        for
   */
  public void setProgramIds(List<Long> programIds);

  /**
   * Sets the ids of all programs that the user has been deemed "likely"
   * eligible for
   *
   * @param eligibleProgramIds a list containing the ids of all programs the
   *        user has been deemed to be "likely" eligible for
   */
  public void setEligibleProgramIds(List<Long> eligibleProgramIds);

  /**
   * Set a list of ids of all programs that the user goes through the script
   * interview for and are "undecided" on
   *
   * @param undecidedProgramIds all program ids for the programs that the user
   *        was "undecided" on
   */
  public void setUndecidedProgramIds(List<Long> undecidedProgramIds);

  /**
   * Set all ids to their initial values and deletes any data that has been
   * entered up to that point
   *
   * @throws InformationalException
   *           if a problem occurs deleting any data
   */
  public void resetRecord() throws InformationalException;

  /**
   * Sets the visibility of a back button on a particular page
   *
   * @param pageName name of the page where the back button is located
   * @param visibility true if the back button should be visible, false if it
   *        should be hidden
   */
  public void setBackButtonVisibility(String pageName, boolean visibility);

  /**
   * Sets the triage result
   *
   * @param triageResult triage result to set
   */
  public void setTriageResults(String triageResult);

  /**
   * Gets the triage result that has been set
   *
   * @return string containing the triage result
   */
  public String getTriageResults();

  /**
   * Gets the script info id associated with the triage script
   *
   * @return long containing the script info id
   */
  public long getTriageScriptInfoID();

  /**
   * Sets the script info id associated with the triage script in this session
   *
   * @param triageScriptInfoID long containing the script info id
   */
  public void setTriageScriptInfoID(long triageScriptInfoID);

  /**
   * Sets the screening script info id associated with the screening result in
   * this session
   *
   * @param screeningScriptInfoID ID for the screening script info
   */
  public void setScreeningScriptInfoID(long screeningScriptInfoID);

  /**
   * Gets the script info id associated with the intake script
   *
   * @return long containing the script info id
   */
  public long getIntakeScriptInfoID();

  /**
   * Sets the script info id associated with the intake script in this session
   *
   * @param IntakeScriptInfoID long containing the script info id
   */
  public void setIntakeScriptInfoID(long IntakeScriptInfoID);

  /**
   * Gets the script info id associated with the lifeevent script
   *
   * @return long containing the script info id
   */
  public long getLifeEventScriptInfoID();

  /**
   * Sets the script info id associated with the lifeevent script in this
   * session
   *
   * @param LifeEventScriptInfoID long containing the script info id
   */
  public void setLifeEventScriptInfoID(long LifeEventScriptInfoID);

  /**
   * Sets the script info id associated with the filter screening script
   *
   * @param filtersScreeningScriptInfoID The script info id associated with the
   *        filtered screening script
   */
  public void setFilterScreeningScriptInfoID(Long filtersScreeningScriptInfoID);


  /**
   * Sets the script info id associated with the submission script
   *
   * @param submissionScriptInfoID The script info id associated with the
   *        submission script
   */
  public void setSubmissionScriptInfoID(Long submissionScriptInfoID);

  /**
   * Gets the script info id associated with the filtered screening script
   *
   * @return long containing the script info id
   */
  public long getFilteredScreeningScriptInfoID();

  /**
   * Sets the id representing the user's life event
   *
   * @param lifeEventID the ID of the user's selected LifeEvent
   */
  public void setLifeEventID(Long lifeEventID);

  /**
   * Sets the id representing the user's motivation to apply
   *
   * @param motivationID the ID of the user's selected or proposed motivation
   *        to apply
   */
  public void setMotivationID(Long motivationID);

  /**
   * Access the id representing the user's motivation
   *
   * @return the ID of the user's selected or proposed motivation to apply
   */
  public Long getMotivationID();

  /**
   * Sets the id representing the navigator user
   *
   * @param navigatorUserID the ID of the user who issued the navigator token
   */
  public void setNavigatorID(Long navigatorUserID);

  /**
   * Access the id representing the navigator user
   *
   * @return the ID of the user who issued the navigator token
   */
  public Long getNavigatorID();

  /**
   * Access the navigator token that was used to start the session if
   * applicable.
   */
  public String getNavigatorToken();
  
  /**
   * Set the navigator token 
   *
   * @param navigatorToken the navigator token used for the session
   */
  public void setNavigatorToken(String navigatorToken);

  /**
   * Removes the username associated with this user if it is an unauthenticated
   * username
   */
  public void removeUnauthenticatedCredentials() throws InformationalException;

  /**
   * Removes the password associated with user from the session
   */
  public void removePassword() throws AppException, InformationalException;

  /**
   * For getting the next page to a process
   *
   * @param username the name of the current user
   */
  public StorePageResult getNextPage(String username)
      throws AppException,
        InformationalException;

  /**
   * For getting the previous page to a process
   */
  public StorePageResult getPreviousPage();

  /**
   * Takes the running script data from the script engine and returns the result the process type
   * produces for it.
   */
  public ExitIEGScriptResult exitIEGSrciptAfterComplete(ExitIEGScriptKey key)
      throws AppException,
        InformationalException;

  public ExitIEGScriptResult exitIEGSrciptBeforeComplete(ExitIEGScriptKey key)
      throws AppException,
        InformationalException;

  public void startProcess(PagePlayerState.CwsProcess process);

  /**
   * Called for both the login choice and the continue choice, before the page name is pushed and
   * the session is saved.
   */
  public void submitProcess();

  /**
   * Gets the current LifeEvent
   *
   * @return The Current LifeEvent of the user's session
   */
  public LifeEvent getCurrentLifeEvent();

  /**
   * Set and save the current user's selected LifeEvent
   *
   * @param lifeEvent the user's selected LifeEvent
   */
  public void setSelectedLifeEvent(LifeEvent lifeEvent);

  /**
   * Update the ownership of any IEGs that began as anonymous so they apparently
   * belong to the same user that originated them. This action should not be
   * possible where the new username already has an identical existing
   * KnowledgeBase Script owned by them. Instead, the begun IEG should be
   * cancelled outright
   *
   * @param username - username of newly-logged in user.
   * @throws InformationalException
   * @throws AppException
   */
  public void updateCitizenScriptOwnerships(String username)
      throws AppException,
        InformationalException;

  /**
   * Cancel a previously-created IEG script
   *
   * @param applicationRelatedID - ID of the application the ScriptInfo of interest relates to
   * @param scriptTypeCode - one of the script types
   * @throws InformationalException
   */
  public void cancelInProgressScriptInfo(long applicationRelatedID,
    final OnlineScriptTypeEntry scriptTypeCode) throws InformationalException;

  /**
   * Submit a previously-created IEG script
   *
   * @param applicationRelatedID - ID of the application the ScriptInfo of interest relates to
   * @param scriptTypeCode - one of the script types
   * @throws InformationalException
   */
  public void submitInProgressScriptInfo(final long applicationRelatedID,
    final OnlineScriptTypeEntry scriptTypeCode)
      throws InformationalException;

  /**
   * Cleanup user session before submit process
   */
  public void presubmitProcess();

  /**
   * Sets the Application Type ID (application related ID) for the selected
   * program in the col.
   *
   * @param applicationTypeID related ID fo the appl. details.
   */
  public void setApplicationTypeID(Long applicationTypeID);

  /**
   * Gets the application related ID for the applying program.
   *
   * @return String, the application related ID for the applying program.
   */
  public String getApplicationTypeID();

  /**
   * Sets the selected program ID for HCR
   * @param selectedProgramID
   */
  public void setSelectedProgramID(long selectedProgramID);

  /**
   * Return the selected program ID
   * @return selected program ID
   */
  public String getSelectedProgramID();
  /**
   * Stores the ID of the application that corresponds to the appeal
   * request being submitted by the user
   * 
   * @param appealRequestID
   */
  public void setAppealRequestID(Long appealRequestID);
  
  /**
   * Retrieves the ID of the application that corresponds to the appeal
   * request being submitted by the user
   */
  public long getAppealRequestID();

  /**
  * Creates the page history stack
  * 
  */
  public void createHistoryStack() throws InformationalException;
  
  /**
  * Pushes a new history entry on the stack
  * 
  * @param pageName name of page to push on the stack
  */
  public void pushHistoryStack(String pageName);
  
  /**
  * Retrieves the page in the last history entry
  * 
*/
  public String popHistoryStack();

}
