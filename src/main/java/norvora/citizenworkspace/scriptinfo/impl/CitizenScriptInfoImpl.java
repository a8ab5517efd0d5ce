package norvora.citizenworkspace.scriptinfo.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.citizenworkspace.message.impl.CITIZENSCRIPTINFOExceptionCreator;
import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.core.fact.UsersFactory;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.struct.UsersKey;
import norvora.datastore.impl.Datastore;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.CodetableState;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.persistence.helper.State;
import norvora.util.persistence.helper.Transition;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * State enabled implementation of CitizenScriptInfo
 */
public class CitizenScriptInfoImpl
  extends SingleTableEntityImpl<CitizenScriptInfoDtls> implements
  CitizenScriptInfo {

  protected Map<CitizenScriptStatusEntry, State<CitizenScriptStatusEntry>> states;

  protected final State<CitizenScriptStatusEntry> open;

  protected final State<CitizenScriptStatusEntry> inProgress;

  protected final State<CitizenScriptStatusEntry> submitted;

  protected final State<CitizenScriptStatusEntry> completed;

  protected final State<CitizenScriptStatusEntry> cancelled;

  protected final Transition<CitizenScriptStatusEntry> open2InProgress;

  protected final Transition<CitizenScriptStatusEntry> inProgress2InProgress;

  protected final Transition<CitizenScriptStatusEntry> open2Submitted;

  protected final Transition<CitizenScriptStatusEntry> inProgress2Submitted;

  protected final Transition<CitizenScriptStatusEntry> open2completed;

  protected final Transition<CitizenScriptStatusEntry> inProgress2completed;

  protected final Transition<CitizenScriptStatusEntry> completed2inprogress;

  protected final Transition<CitizenScriptStatusEntry> completed2completed;

  protected final Transition<CitizenScriptStatusEntry> completed2cancelled;

  protected final Transition<CitizenScriptStatusEntry> open2Cancelled;

  protected final Transition<CitizenScriptStatusEntry> inProgress2Cancelled;

  protected final Transition<CitizenScriptStatusEntry> submitted2Cancelled;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  @Inject
  private LogHelper logHelper;

  @Inject
  private SecurityHelper securityHelper;

  /**
   * Constructor
   */
  public CitizenScriptInfoImpl() {

    // Each CodetableState registers itself in this map when it is built, so the map must exist
    // before the states are created. getCurrentState() relies on it to turn a stored status code
    // back into a State.
    states = new HashMap<CitizenScriptStatusEntry, State<CitizenScriptStatusEntry>>();

    // instantiate states
    open = new CodetableState<CitizenScriptStatusEntry>(states,
      CitizenScriptStatusEntry.OPEN, true, true) {};

    inProgress = new CodetableState<CitizenScriptStatusEntry>(states,
      CitizenScriptStatusEntry.IN_PROGRESS, true, true) {};

    submitted = new CodetableState<CitizenScriptStatusEntry>(states,
      CitizenScriptStatusEntry.SUBMITTED, false, true) {};

    completed = new CodetableState<CitizenScriptStatusEntry>(states,
      CitizenScriptStatusEntry.COMPLETED, false, true) {};

    cancelled = new CodetableState<CitizenScriptStatusEntry>(states,
      CitizenScriptStatusEntry.CANCELLED, false, true) {};

    // instantiate transitions
    open2InProgress = new Transition<CitizenScriptStatusEntry>(open,
      inProgress) {};

    // A self-transition, so save() can be called again and again while the script stays in
    // progress. completed2completed below works the same way for complete().
    inProgress2InProgress = new Transition<CitizenScriptStatusEntry>(
      inProgress, inProgress) {};

    open2Submitted = new Transition<CitizenScriptStatusEntry>(open, submitted) {

      // Only INTAKE, LIFE_EVENT and SUBMISSION scripts may be submitted. Any other type, such as
      // SCREENING, records a validation error, which is raised when the transition is applied.
      // inProgress2Submitted repeats this check.
      @Override
      protected void onTransition() {
        if (!CitizenScriptInfoImpl.this.getScriptType().equals(
          OnlineScriptTypeEntry.INTAKE)
          && !CitizenScriptInfoImpl.this.getScriptType().equals(
            OnlineScriptTypeEntry.LIFE_EVENT)
          && !CitizenScriptInfoImpl.this.getScriptType().equals(
            OnlineScriptTypeEntry.SUBMISSION)) {

          ValidationHelper
            .addValidationError(CITIZENSCRIPTINFOExceptionCreator
              .ERR_NOT_INTAKE_SCRIPT_SUBMIT());
        }
      }
    };

    inProgress2Submitted = new Transition<CitizenScriptStatusEntry>(
      inProgress, submitted) {

      @Override
      protected void onTransition() {
        if (!CitizenScriptInfoImpl.this.getScriptType().equals(
          OnlineScriptTypeEntry.INTAKE)
          && !CitizenScriptInfoImpl.this.getScriptType().equals(
            OnlineScriptTypeEntry.LIFE_EVENT)
          && !CitizenScriptInfoImpl.this.getScriptType().equals(
            OnlineScriptTypeEntry.SUBMISSION)) {
          ValidationHelper
            .addValidationError(CITIZENSCRIPTINFOExceptionCreator
              .ERR_NOT_INTAKE_SCRIPT_SUBMIT());
        }
      }
    };

    open2completed = new Transition<CitizenScriptStatusEntry>(open, completed) {};

    inProgress2completed = new Transition<CitizenScriptStatusEntry>(
      inProgress, completed) {};

    // A completed script can be reopened with save(), but a submitted one cannot. From submitted,
    // the only registered move is to cancelled.
    completed2inprogress = new Transition<CitizenScriptStatusEntry>(
      completed, inProgress) {};

    completed2completed = new Transition<CitizenScriptStatusEntry>(completed,
      completed) {};

    completed2cancelled = new Transition<CitizenScriptStatusEntry>(completed,
      cancelled) {};

    open2Cancelled = new Transition<CitizenScriptStatusEntry>(open, cancelled) {};

    inProgress2Cancelled = new Transition<CitizenScriptStatusEntry>(
      inProgress, cancelled) {};

    submitted2Cancelled = new Transition<CitizenScriptStatusEntry>(submitted,
      cancelled) {};
  }

  /**
   * The date the script execution was last updated.
   */
  public Date getLastUpdatedDate() {

    return getDtls().lastUpdatedDate;
  }

  /**
   * Returns the type of script.
   */
  public OnlineScriptTypeEntry getScriptType() {

    return OnlineScriptTypeEntry.get(getDtls().scriptType);
  }

  /**
   * Returns the start date of the online script.
   */
  public Date getStartDate() {

    return getDtls().startDate;
  }

  /**
   * Returns the citizen user the script is associated with.
   */
  public String getUserName() {

    return getDtls().userName;
  }

  /**
   * Returns the related application identifier.
   */
  public long getApplicationRelatedId() {

    return getDtls().applicationRelatedID;
  }

  /**
   * Updates the related application identifier.
   *
   * @param id Related application identifier.
   */
  public void setApplicationRelatedId(long id) {

    getDtls().applicationRelatedID = id;
  }

  /**
   * Insert a CitizenScriptInfo entity.
   */
  public void insert(final long scriptExecutionID,
    final long relatedID, final OnlineScriptTypeEntry scriptType,
    final long datastoreID, final String datastoreSchema)
    throws InformationalException {

    insert(scriptExecutionID, relatedID, scriptType, datastoreID,
      datastoreSchema, TransactionInfo.getProgramUser());
  }

  /**
   * Insert a CitizenScriptInfo entity.
   */
  public void insert(final long scriptExecutionID,
    final long relatedID, final OnlineScriptTypeEntry scriptType,
    final long datastoreID, final String datastoreSchema,
    final String userName) throws InformationalException {

    getDtls().scriptExecutionID = scriptExecutionID;
    getDtls().applicationRelatedID = relatedID;
    // A null script type leaves the code unset, so mandatoryFieldValidation reports the missing
    // script type when super.insert() validates.
    if (scriptType != null) {
      getDtls().scriptType = scriptType.getCode();
    }
    getDtls().datastoreID = datastoreID;
    getDtls().datastoreSchema = datastoreSchema;
    getDtls().userName = userName;
    super.insert();
  }

  /**
   * Updates the script execution status to CitizenScriptStatusEntry.IN_PROGRESS
   * Will go through validation and if passed will update the entity status,
   * else will throw validation error. The given script status is validated and
   * the script context is tested against the transitions available from the
   * current state. An exception is thrown if either validation fails.
   *
   * @param none - no parameters
   * @return void
   * @throws InformationalException If the transition is not valid.
   */
  public void save() throws InformationalException {

    transitionTo(inProgress);
  }

  /**
   * Updates the script execution status to CitizenScriptStatusEntry.SUBMITTED.
   * Will go through validation and if passed will update the entity status,
   * else will throw validation error. The given script status is validated and
   * the script context is tested against the transitions available from the
   * current state. An exception is thrown if either validation fails.
   *
   * @param none - no parameters
   * @return void
   * @throws InformationalException If the transition is not valid.
   */
  public void submit() throws InformationalException {

    transitionTo(submitted);
  }

  /**
   * Updates the script execution status to CitizenScriptStatusEntry.COMPLETED.
   * Will go through validation and if passed will update the entity status,
   * else will throw validation error. The given script status is validated and
   * the script context is tested against the transitions available from the
   * current state. An exception is thrown if either validation fails.
   *
   * @param none - no parameters
   * @return void
   * @throws InformationalException If the transition is not valid.
   */
  public void complete() throws InformationalException {

    transitionTo(completed);
  }

  /**
   * Updates the script execution status to CitizenScriptStatusEntry.CANCELLED.
   * Will go through validation and if passed will update the entity status,
   * else will throw validation error. The given script status is validated and
   * the script context is tested against the transitions available from the
   * current state. An exception is thrown if either validation fails.
   *
   * @return void
   * @throws InformationalException If the transition is not valid.
   */
  public void cancel() throws InformationalException {

    transitionTo(cancelled);
  }

  /**
   * Changes the owner of this CitizenScriptInfo object
   *
   * @param username of new owner
   * @throws InformationalException
   * @throws AppException if current user is not allowed to access this entity
   */
  public void changeOwner(String username)
    throws InformationalException, AppException {

    // Only the current owner may hand the script to another user. A failed check throws before any
    // lookup or change is made.
    isPermittedToAccessUserResource();
    processChangeOwner(username);
  }

  /**
   * Processes change owner call
   *
   * @param username of new owner
   * @throws InformationalException
   * @throws AppException if current user is not allowed to access this entity
   */
  private void processChangeOwner(String username)
    throws InformationalException, AppException {

    // The error is only queued, and the name is still assigned. The queued error stops the change
    // in modify(), which validates, so an unknown user name is never stored.
    final NotFoundIndicator userFound = checkUserExists(username);

    if (userFound.isNotFound()) {

      ValidationHelper
        .addValidationError(CITIZENSCRIPTINFOExceptionCreator.ERR_INVALID_USERNAME());
    }

    getDtls().userName = username;
    modify();
  }

  /**
   * Checks user name is a valid user Also checks to see if user is external
   *
   * @param username
   * @return user found
   * @throws AppException
   * @throws InformationalException
   */
  private NotFoundIndicator checkUserExists(String username)
    throws AppException, InformationalException {

    // External users are looked up first. The internal Users table is read only if no external
    // user matches, so a name found in either table counts as existing.
    final NotFoundIndicator userFound = new NotFoundIndicator();
    final ExternalUserKey externalUserKey = new ExternalUserKey();

    externalUserKey.userName = username;
    ExternalUserFactory.newInstance().read(userFound, externalUserKey);

    if (userFound.isNotFound()) {
      final UsersKey usersKey = new UsersKey();

      usersKey.userName = username;
      UsersFactory.newInstance().read(userFound, usersKey);
    }
    return userFound;
  }

  /**
   * Check if the current user has access to this CitizenScriptInfo.
   *
   * @throws InformationalException If the current user does not have permission to
   * access this entity.
   */
  public void checkAccess() throws InformationalException {

    // Compare with database
    if (TransactionInfo.getProgramUser().equals(
      getRowManager().getOriginalDtls().userName)) {

      return;
    }

    // Compare with last read from database
    if (TransactionInfo.getProgramUser().equals(getUserName())) {

      return;
    }
    // Else validation error
    ValidationHelper
      .addValidationError(
        CITIZENSCRIPTINFOExceptionCreator.ERR_INVALID_ACCESS_TO_SCRIPT_EXECUTION());
    // Unlike processChangeOwner, this raises the access error at once instead of leaving it
    // queued.
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Sets the status code on the entity details.
   *
   * @param statusEntry The enumerated type containing the new state to be set
   * @return void
   */
  private void setStatus(final CitizenScriptStatusEntry statusEntry) {

    getDtls().status = statusEntry.getCode();
  }

  /**
   * Modifies the entity and defaults the lastUpdatedDate attribute.
   *
   * @throws InformationalException
   *           If there is a validation error.
   */
  public void modify() throws InformationalException {

    // Every modify, including each state transition and change of owner, stamps the current date.
    // Callers cannot keep an older lastUpdatedDate.
    getDtls().lastUpdatedDate = Date.getCurrentDate();
    super.modify();
  }

  /**
   * Gets the workflow state
   *
   * @return the current status of the script execution
   */
  public CitizenScriptStatusEntry getLifecycleState() {

    return CitizenScriptStatusEntry.get(getDtls().status);
  }

  /**
   * Validates the entity
   */
  public void crossEntityValidation() {

    // empty method
  }

  /**
   * Validates the entity
   */
  public void crossFieldValidation() {

    // empty method
  }

  /**
   * Validates the entity
   */
  public void mandatoryFieldValidation() {

    // relatedID and userName are not checked here. An applicationRelatedID of 0 passes validation,
    // but getName and the other lookups later use it as a key.
    if (StringHelper.isEmpty(getDtls().scriptType)) {
      ValidationHelper
        .addValidationError(CITIZENSCRIPTINFOExceptionCreator.ERR_MANDATORY_SCRIPT_TYPE());
    }
    if (getDtls().scriptExecutionID == 0L) {
      ValidationHelper
        .addValidationError(CITIZENSCRIPTINFOExceptionCreator.ERR_MANDATORY_SCRIPT_EXECUTION());
    }
    if (getDtls().datastoreID == 0L) {
      ValidationHelper
        .addValidationError(CITIZENSCRIPTINFOExceptionCreator.ERR_MANDATORY_APPLICATION_DATASTORE_ID());
    }
    if (StringHelper.isEmpty(getDtls().datastoreSchema)) {
      ValidationHelper
        .addValidationError(CITIZENSCRIPTINFOExceptionCreator.ERR_MANDATORY_APPLICATION_DATASTORE_SCHEMA());
    }
  }

  /**
   * Sets the defaults for a new instance.
   */
  public void setNewInstanceDefaults() {

    // New rows start OPEN and are owned by the calling user. The six-argument insert then
    // overwrites userName with the name it is given.
    getDtls().status = CitizenScriptStatusEntry.OPEN.getCode();
    getDtls().userName = TransactionInfo.getProgramUser();
    getDtls().startDate = Date.getCurrentDate();
    getDtls().lastUpdatedDate = Date.getCurrentDate();
  }

  /**
   * Sets the new status before asking the old state to check the move, then persists it with
   * modify(), which also refreshes lastUpdatedDate. The state lookup must come first, because once
   * setStatus runs, getCurrentState() would return the target state rather than the one being
   * left.
   */
  protected void transitionTo(
    final State<CitizenScriptStatusEntry> newState)
    throws InformationalException {

    // Resolved from the stored status code through the states map. A status code with no
    // registered CodetableState gives null here, and the call on oldState below then fails with a
    // NullPointerException.
    State<CitizenScriptStatusEntry> oldState = getCurrentState();

    setStatus(newState.getValue());
    // Whether the move is allowed rests on the Transition objects built in the constructor. Pairs
    // with no Transition, for example submitted to completed or cancelled to anything, are refused
    // here. Any validation a transition's onTransition adds is also raised at this point.
    oldState.transitionTo(newState);
    modify();
  }

  protected State<CitizenScriptStatusEntry> getCurrentState() {

    return states.get(getLifecycleState());
  }

  /**
   * get the name for the script execution.
   *
   * @return the name of the script execution
   */
  public String getName() {
    // INTAKE and SUBMISSION are named from the intake application type, and both screening types
    // from the screening type. Any other type, such as LIFE_EVENT, returns null. Unlike getName,
    // getSummary, getDescription and getURL treat SUBMISSION as having no config and return null.
    if (getScriptType().equals(OnlineScriptTypeEntry.INTAKE)
      || getScriptType().equals(OnlineScriptTypeEntry.SUBMISSION)) {

      return intakeApplicationTypeDAO.get(getApplicationRelatedId()).name()
        .getValue();
    } else if (getScriptType().equals(OnlineScriptTypeEntry.SCREENING)
      || getScriptType().equals(OnlineScriptTypeEntry.FILTER_SCREENING)) {

      return screeningTypeDAO.get(getApplicationRelatedId()).name().getValue();
    }
    return null;
  }

  /**
   * get the summary for the script execution.
   *
   * @return the summary of the script execution from the config
   */
  public String getSummary() {
    if (getScriptType().equals(OnlineScriptTypeEntry.INTAKE)) {

      return intakeApplicationTypeDAO.get(getApplicationRelatedId()).summary()
        .getValue();
    } else if (getScriptType().equals(OnlineScriptTypeEntry.SCREENING)
      || getScriptType().equals(OnlineScriptTypeEntry.FILTER_SCREENING)) {

      return screeningTypeDAO.get(getApplicationRelatedId()).summary()
        .getValue();
    }
    return null;
  }

  /**
   * get the description for the script execution.
   *
   * @return the description of the script execution
   */
  public String getDescription() {

    if (getScriptType().equals(OnlineScriptTypeEntry.INTAKE)) {

      return intakeApplicationTypeDAO.get(getApplicationRelatedId())
        .description().getValue();
    } else if (getScriptType().equals(OnlineScriptTypeEntry.SCREENING)
      || getScriptType().equals(OnlineScriptTypeEntry.FILTER_SCREENING)) {

      return screeningTypeDAO.get(getApplicationRelatedId()).description()
        .getValue();
    }
    return null;
  }

  /**
   * get the URL for the script execution.
   *
   * @return the URL for the ieg process
   */
  public String getURL() {

    if (getScriptType().equals(OnlineScriptTypeEntry.INTAKE)) {

      return intakeApplicationTypeDAO.get(getApplicationRelatedId()).getUrl();
    } else if (getScriptType().equals(OnlineScriptTypeEntry.SCREENING)
      || getScriptType().equals(OnlineScriptTypeEntry.FILTER_SCREENING)) {

      return screeningTypeDAO.get(getApplicationRelatedId()).getUrl();
    }
    return null;
  }

  /**
   * lists programs in the script execution or in the datastore entity tree.
   *
   * @return List<ProgramType>
   * @throws AppException, InformationalException
   */
  public List<ProgramType> listPrograms()
    throws AppException, InformationalException {

    // The script execution is found by this entity's own ID, so the two share the same key.
    // Programs are read from the datastore schema of the execution, not from the datastoreSchema
    // field stored here.
    IEGScriptExecution scriptExecution = IEGScriptExecutionFactory
      .getInstance().getScriptExecutionObject(getID());

    Datastore datastore = DatastoreHelper.openDatastore(scriptExecution
      .getSchemaName());
    if (getScriptType().equals(OnlineScriptTypeEntry.INTAKE)
      || getScriptType().equals(OnlineScriptTypeEntry.SUBMISSION)) {

      return DatastoreHelper.listProgramTypes(
        scriptExecution.getRootEntityID(), datastore);
    } else if (getScriptType().equals(OnlineScriptTypeEntry.SCREENING)) {

      return DatastoreHelper.listScreeningPrograms(
        scriptExecution.getRootEntityID(), datastore);
    } else {
      // FILTER_SCREENING, LIFE_EVENT and other types return null, not an empty list, so callers
      // must check for null.
      return null;
    }
  }

  /**
   * Adds programs to the script execution or in the datastore entity tree.
   *
   * @throws AppException, InformationalException
   */

  public void addPrograms(List<ProgramType> programList)
    throws AppException, InformationalException {

    Datastore datastore = DatastoreHelper
      .openDatastore(getDatastoreSchema());

    String programs = convertProgramsToCSVList(programList);
    // Only INTAKE scripts store programs. SCREENING is refused with a runtime exception, and every
    // other type returns quietly without writing anything.
    if (getScriptType().equals(OnlineScriptTypeEntry.INTAKE)) {
      DatastoreHelper
        .addIntakePrograms(programs, getDatastoreID(), datastore);
    } else if (getScriptType().equals(OnlineScriptTypeEntry.SCREENING)) {
      throw new AppRuntimeException(new UnsupportedOperationException());
    }
  }

  /**
   * Converts a list of ProgramType objects into a CSV list.
   *
   * @return programs Programs from ProgramType
   *
   */
  private String convertProgramsToCSVList(List<ProgramType> programs) {
    // The output is program IDs joined by commas with no trailing comma. For example, IDs 3, 7 and
    // 9 give "3,7,9". An empty list gives "", and a null list throws.
    StringBuffer buffer = new StringBuffer();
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
   * Find the id of the datastore associated with this script execution.
   * The datastore will contain the script execution data.
   *
   * @return the ID of the datastore associated with this script execution
   */
  public long getDatastoreID() {

    return getDtls().datastoreID;
  }

  /**
   * Find the schema name of the datastore associated with this script
   * execution. The datastore will contain the script execution data.
   *
   * @return the schema name of the datastore associated with this script
   * execution
   */
  public String getDatastoreSchema() {

    return getDtls().datastoreSchema;
  }

  /**
   * Checks if the current user is permitted to access this CitizenScriptInfo
   * object.
   * Users can only access their own CitizenScriptInfo objects
   *
   * @throws AppException If permitted user does not have correct authorisation
   */
  public void isPermittedToAccessUserResource() throws AppException {

    // The stored owner must exactly equal the current program user. A null stored owner makes this
    // call throw a NullPointerException.
    if (!getUserName().equals(TransactionInfo.getProgramUser())) {
      LinkedList<String> messageArguments = new LinkedList<String>();

      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(getUserName());
      // The requester and the current owner are logged, in that order, before the
      // unauthorised-access exception is thrown.
      logHelper
        .securityViolation(
          LogHelper.CitizenWorkspaceLoggable.INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED,
          messageArguments);
      throw CITIZENWORKSPACEExceptionCreator.ERR_UNAUTHORISED_ACCESS();
    }
  }

  /**
   * Sorts CitizenScriptInfo objects by name
   *
   *
   */
  static class CitizenScriptInfoComparator
    implements Comparator<CitizenScriptInfo> {

    public int compare(CitizenScriptInfo scriptInfo1,
      CitizenScriptInfo scriptInfo2) {

      // The order follows getName(). Types that return null there, such as LIFE_EVENT, make
      // compare throw, so a list holding them cannot be sorted with this comparator.
      return scriptInfo1.getName().compareTo(scriptInfo2.getName());
    }
  }

  /**
   * Changes the owner of this CitizenScriptInfo object
   *
   * @param username of new owner
   * @throws InformationalException
   * @throws AppException
   * if current user is not allowed to access this entity
   */
  public void changeOwnerPostLogin(String username)
    throws InformationalException, AppException {

    /**
     * Security check
     * -check the current owner is anonymous
     * If correct no security exception is thrown.
     */
    if (!securityHelper.getCWUserType(getUserName()).equals(
      IntakeClientTypeEntry.ANONYMOUS)) {

      LinkedList<String> messageArguments = new LinkedList<String>();

      messageArguments.add(TransactionInfo.getProgramUser());
      messageArguments.add(getUserName());
      logHelper
        .securityViolation(
          LogHelper.CitizenWorkspaceLoggable.INCORRECT_CITIZEN_SCRIPT_INFO_REQUESTED,
          messageArguments);
      // This throws AppException directly, while isPermittedToAccessUserResource uses the
      // exception creator. Both carry the same unauthorised-access message.
      throw new AppException(CITIZENWORKSPACE.ERR_UNAUTHORISED_ACCESS);
    }
    processChangeOwner(username);
  }

  /**
   * Changes the owner of this CitizenScriptInfo object
   *
   * @param username of new owner
   * @throws InformationalException
   * @throws AppException if current user is not allowed to access this entity
   */
  public void changeOwnerSessionValidationPassed(String username)
    throws InformationalException, AppException {

    // This runs exactly the same checks as changeOwnerPostLogin. No separate session check happens
    // here.
    changeOwnerPostLogin(username);
  }
}
