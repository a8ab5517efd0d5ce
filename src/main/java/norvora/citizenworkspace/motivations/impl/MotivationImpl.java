/*
 * Stores a motivation record and moves it through the STARTED, IN PROGRESS, EVALUATED, COMPLETE
 * and CANCELLED states. The current state is kept as a code string in the entity details. Public
 * operations such as executeIEGScript, createMotivationResult, complete and cancel first change
 * some fields. They then call transitionTo, which writes the new code and saves the record under a
 * version number, and then raise the matching event on the injected dispatcher. The motivation
 * also refers to a motivation type, a datastore root entity, a script execution and its motivation
 * results, which are looked up through injected DAOs.
 */
package norvora.citizenworkspace.motivations.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.citizenworkspace.entity.struct.MotivationDtls;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.codetable.impl.LOG_ENTRYEntry;
import norvora.common.util.xml.dom.Document;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.sl.fact.UserAccessFactory;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.creole.storage.database.RuleSetManager;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.EntityType;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.CodetableState;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.persistence.helper.State;
import norvora.util.persistence.helper.Transition;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.DefaultDataStoreRootCreationStrategy;
import norvora.workspaceservices.util.impl.IEGScriptHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Note that, instances of this class are created by calling
 * {@link MotivationDAO#newInstance()} rather than newing up this class directly.
 */
class MotivationImpl extends SingleTableEntityImpl<MotivationDtls> implements
    Motivation {

  private static final String kAbstractEligibility = "AbstractEligibility";

  private static final String kSchema = "CGISS";

  /**
   * Used only by the STARTED to IN PROGRESS hook, to record a security violation before the
   * transition is rejected.
   */
  protected LogHelper logHelper = new LogHelper();

  @Inject
  private MotivationResultDAO motivationResultDAO;

  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private MotivationTypeDAO motivationTypeDAO;

  /**
   * Fills a new MotivationResult in createMotivationResult before that result is inserted.
   */
  @Inject
  private MotivationResultCalculationStrategy ruleExecutionStrategy;

  /**
   * Chooses the entity type for a new datastore root when executeIEGScript finds no root linked.
   */
  @Inject
  private DefaultDataStoreRootCreationStrategy dataStoreRootCreationStrategy;

  /**
   * Creates the script execution whose ID is stored on this motivation.
   */
  @Inject
  private IEGScriptHelper iegScriptHelper;

  /** Dispatcher for MotivationEvents */
  @Inject
  private EventDispatcherFactory<MotivationEvents> motivationEventsDispatcher;

  protected MotivationImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * A map of the motivation life-cycle states and their matching state objects.
   */
  private final Map<MotivationStateEntry, State<MotivationStateEntry>> states = new HashMap<MotivationStateEntry, State<MotivationStateEntry>>();

  /*
   * Define the states for the Motivation life-cycle and their various
   * transitions.
   */
  private final State<MotivationStateEntry> kSTARTED = new CodetableState<MotivationStateEntry>(
    states,MotivationStateEntry.STARTED, true,false) {
  };

  /**
   * Each state object is handed the shared states map, and getState later looks states up in it.
   * The map must be declared above these fields, because field initializers run in textual order.
   */
  private final State<MotivationStateEntry> kINPROGRESS = new CodetableState<MotivationStateEntry>(
    states,MotivationStateEntry.IN_PROGRESS, true, true) {
  };

  private final State<MotivationStateEntry> kEVALUATED = new CodetableState<MotivationStateEntry>(
    states,MotivationStateEntry.EVALUATED, true, true) {
  };

  private final State<MotivationStateEntry> kCOMPLETED = new CodetableState<MotivationStateEntry>(
    states,MotivationStateEntry.COMPLETE, true, true) {
  };

  private final State<MotivationStateEntry> kCANCELLED = new CodetableState<MotivationStateEntry>(
    states,MotivationStateEntry.CANCELLED, true, true) {
  };

  /**
   * Move from 'STARTED' to 'IN PROGRESS'
   */
  private final Transition<MotivationStateEntry> kSTARTEDtoINPROGRESS = new Transition<MotivationStateEntry>(
    kSTARTED, kINPROGRESS) {
    // Hook for the STARTED to IN PROGRESS move. It rejects the move when the motivation's username
    // belongs to an external user whose role is PUBLICCITIZENROLE.
    @Override
    protected void onTransition() {

      ExternalUserKey key = new ExternalUserKey();
      ExternalUserDetails externalUserDetails;
      // The user is looked up by the username stored on this motivation, not by the caller of the
      // transition.
      key.userName = getUsername();

      // This override declares no checked exceptions, so lookup failures are wrapped in
      // AppRuntimeException.
      try {
        externalUserDetails = UserAccessFactory.newInstance()
          .readExternalUser(key);
      } catch (AppException e1) {
        throw new AppRuntimeException(e1);
      } catch (InformationalException e1) {
        throw new AppRuntimeException(e1);
      }

      // The role name is matched exactly and case-sensitively; any other role lets the transition
      // go ahead.
      if (externalUserDetails.userDtls.roleName.equals("PUBLICCITIZENROLE")) {
        // The log arguments are the log entry code followed by the method label. The cast below
        // matches the LinkedList parameter of securityViolation.
        final List<String> messageArguments = new LinkedList<String>();
        messageArguments.add(
          LOG_ENTRYEntry.PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION
            .getCode());
        messageArguments.add("Motivation.onTransition");

        logHelper.securityViolation(
          LogHelper.CitizenWorkspaceLoggable.PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION,
          (LinkedList<String>) messageArguments);

        // The violation is logged before this throw, so the log entry is written even though the
        // transition is aborted.
        throw new AppRuntimeException(
          PUBLICUSERSECURITYExceptionCreator
            .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION());
      }
    }
  };

  /**
   * Move from 'STARTED' to 'CANCELLED'
   */
  private final Transition<MotivationStateEntry> kSTARTEDtoCANCELLED = new Transition<MotivationStateEntry>(
    kSTARTED, kCANCELLED) {
  };

  /**
   * Move from 'STARTED' to 'EVALUATED'
   */
  private final Transition<MotivationStateEntry> kSTARTEDtoEVALUATED = new Transition<MotivationStateEntry>(
    kSTARTED, kEVALUATED) {
  };

  /**
   * Move from 'STARTED' to 'COMPLETED'
   */
  private final Transition<MotivationStateEntry> kSTARTEDtoCOMPLETED = new Transition<MotivationStateEntry>(
    kSTARTED, kCOMPLETED) {
  };

  /**
   * Move from 'IN PROGRESS' to 'EVALUATED'
   */
  private final Transition<MotivationStateEntry> kINPROGRESStoEVALUATED = new Transition<MotivationStateEntry>(
    kINPROGRESS, kEVALUATED) {
  };

  /**
   * Move from 'EVALUATED' to 'COMPLETED'
   */
  private final Transition<MotivationStateEntry> kEVALUATEDtoCOMPLETE = new Transition<MotivationStateEntry>(
    kEVALUATED, kCOMPLETED) {
  };

  /**
   * Move from 'EVALUATED' to 'CANCELLED'
   */
  private final Transition<MotivationStateEntry> kEVALUATEDtoCANCELLED = new Transition<MotivationStateEntry>(
    kEVALUATED, kCANCELLED) {
  };

  /**
   * Move from 'COMPLETE' to 'CANCELLED'
   */
  private final Transition<MotivationStateEntry> kCOMPLETEtoCANCELLED = new Transition<MotivationStateEntry>(
    kCOMPLETED, kCANCELLED) {
  };

  /**
   * Move from 'IN PROGRESS' to 'CANCELLED'
   */
  private final Transition<MotivationStateEntry> kINPROGRESStoCANCELLED = new Transition<MotivationStateEntry>(
    kINPROGRESS, kCANCELLED) {
  };

  // //////////////////////////////////////////////////
  // MOTIVATION METHODS LIFE CYCLE STATE MACHINE.
  // //////////////////////////////////////////////////
  /** {@inheritDoc} */
  @Override
  public MotivationStateEntry getLifecycleState() {
    // Maps the stored code string back to its codetable entry.
    return MotivationStateEntry.get(getDtls().state);
  }

  /**
   * Returns the current state of the workflow.
   *
   * @return The current state.
   */
  private State<MotivationStateEntry> getState() {
    // Returns the state object that was registered in states under the stored code.
    return states.get(getLifecycleState());
  }

  /**
   * Sets workflow to specified state.
   *
   * @param state
   */
  private void setState(final State<MotivationStateEntry> state) {
    // Only the code is stored; getState rebuilds the state object from it.
    getDtls().state = state.getValue().getCode();
  }

  /**
   * Performs one of the following transitions.<br>
   * 'STARTED' to 'IN PROGRESS'<br>
   * 'STARTED' to 'CANCELLED'<br>
   * 'STARTED' to 'EVALUATED'<br>
   * 'STARTED' to 'COMPLETE'<br>
   * 'IN PROGRESS' to 'EVALUATED'<br>
   * 'IN PROGRESS' to 'CANCELLED'<br>
   * 'EVALUATED' to 'COMPLETED'<br>
   * 'EVALUATED' to 'CANCELLED'<br>
   * 'COMPLETE' to 'CANCELLED'<br>
   *
   * @param newState
   * @param versionNo
   */
  private void transitionTo(final State<MotivationStateEntry> newState,
    final Integer versionNo) throws InformationalException {
    // The old state must be read before setState, because getState reads the very code that
    // setState overwrites.
    final State<MotivationStateEntry> oldState = getState();

    setState(newState);
    // By the time the old state object is asked to make the move, the details already hold the new
    // code.
    oldState.transitionTo(newState);
    // Saves the changed state code with the version number supplied by the caller.
    modify(versionNo);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancel(final int versionNo) throws InformationalException {
    transitionTo(kCANCELLED, versionNo);
    // The event is raised only after transitionTo returns, so a transition or save that throws
    // raises no event.
    motivationEventsDispatcher.get(MotivationEvents.class).
      motivationCancelled(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void complete(final int versionNo) throws InformationalException {
    transitionTo(kCOMPLETED, versionNo);
    // The completed event follows the same rule: it is raised only after the state change has been
    // saved.
    motivationEventsDispatcher.get(MotivationEvents.class).
      motivationCompleted(this);
  }

  /**
   * getTimeStamp
   */
  @Override
  public DateTime getTimestamp() {
    return getDtls().timestamp;
  }

  /**
   * setTimeStamp
   */
  private void setTimestamp(final DateTime timestamp) {
    getDtls().timestamp = timestamp;
  }

  /**
   *
   * @return Entity
   */
  @Override
  public Entity getRelatedDataStore() throws AppException,
    InformationalException {
    // Returns null in two cases: the type's schema cannot be opened, or no root is linked
    // (dataStoreID is 0). The schema is checked first, so a missing schema gives null even when an
    // ID is stored.
    final DatastoreFactory fact = DatastoreFactory.newInstance();
    final Datastore ds;
    try {
      ds = fact.openDatastore(getRelatedMotivationType().getSchemaName());
    } catch (final NoSuchSchemaException e) {
      return null;
    }
    if (getDtls().dataStoreID == 0) {
      return null;
    }
    return ds.readEntity(getDtls().dataStoreID);
  }

  /*
   * sets the related data
   */
  @Override
  public void setRelatedDataStore(final Entity root) throws AppException,
    InformationalException {
    // Only the entity's unique ID is kept. getRelatedDataStore reads the entity back from the
    // type's schema using that ID.
    getDtls().dataStoreID = root.getUniqueID();
  }

  /**
   * Performs any cross field validation for the Motivation entity.
   */
  @Override
  public void crossFieldValidation() {
  }

  /**
   * Performs any cross entity validation for the Motivation entity.
   */
  @Override
  public void crossEntityValidation() {
  }

  /**
   * Performs any mandatory field validation for the Motivation entity.
   */
  @Override
  public void mandatoryFieldValidation() {
  }

  @Override
  public String getUsername() {
    return getDtls().username;
  }

  @Override
  public void setUsername(final String username) {
    getDtls().username = username;
  }

  @Override
  public MotivationResult getMotivationResult() throws AppException,
    InformationalException {
    final MotivationResult motivationResult = motivationResultDAO.readByMotivation(this);
    return motivationResult;
  }

  @Override
  public Document getMotivationResultDocument() throws InformationalException,
    AppException {
    return getMotivationResult().getMotivationResultDocument();
  }

  @Override
  public MotivationType getRelatedMotivationType() {
    // The type is resolved from the stored typeID on every call.
    return motivationTypeDAO.get(getDtls().typeID);
  }

  @Override
  public void setRelatedMotivationType(final MotivationType motivationType) {
    getDtls().typeID = motivationType.getID();
  }

  /**
   * Sets the default values for a new Motivation instance.
   */
  @Override
  public void setNewInstanceDefaults() {
    // A new motivation starts in STARTED, owned by the transaction's program user, with the
    // creation time as its timestamp.
    getDtls().timestamp = DateTime.getCurrentDateTime();
    getDtls().username = TransactionInfo.getProgramUser();
    setState(kSTARTED);
  }

  @Override
  public long getScriptExecutionID() {
    return getDtls().scriptExecutionID;
  }

  private void setScriptExecutionID(final long scriptExecutionID) {
    getDtls().scriptExecutionID = scriptExecutionID;
  }

  @Override
  public MotivationResult createMotivationResult()
    throws InformationalException, AppException {
    // Steps run in this order: link the result to this motivation, let the calculation strategy
    // fill it, insert it, move the motivation to EVALUATED under its current version, then raise
    // the evaluated event. If the strategy or the insert throws, the transition is never reached.
    final MotivationResult motivationResult = motivationResultDAO.newInstance();
    motivationResult.setRelatedMotivation(this);
    ruleExecutionStrategy.execute(motivationResult);
    motivationResult.insert();
    // mark the motivation as evaluated
    transitionTo(kEVALUATED, getVersionNo());
    motivationEventsDispatcher.get(MotivationEvents.class).
      motivationEvaluated(this);
    return motivationResult;
  }

  @Override
  public void insertMotivationResult() throws InformationalException,
    AppException {
    // Same as createMotivationResult, except that the created result is discarded.
    createMotivationResult();
  }

  @Override
  public void updateMotivationResult(final Document resultDocument,
    final int versionNo) throws InformationalException, AppException {

    // update the optimistic lock value
    modify(versionNo);

    // cancel the existing motivation result
    final MotivationResult existingMotivationResult = getMotivationResult();
    // After modify saves the motivation under the caller's version, the current result is
    // cancelled using its own version. A replacement holding resultDocument is then inserted. No
    // state transition or event follows.
    existingMotivationResult.cancel(existingMotivationResult.getVersionNo());

    final MotivationResult motivationResult = motivationResultDAO.newInstance();
    motivationResult.setRelatedMotivation(this);
    motivationResult.setMotivationResultDocument(resultDocument);
    motivationResult.insert();

  }

  @Override
  public void executeIEGScript() throws InformationalException, AppException {
    // Runs the script on behalf of the transaction's program user.
    executeIEGScript(TransactionInfo.getProgramUser());
  }

  @Override
  public void setupMotivation(final MotivationType motivationType)
    throws InformationalException, AppException {
    // The type and username are set before insert so that they are saved with the new record.
    setRelatedMotivationType(motivationType);
    setUsername(TransactionInfo.getProgramUser());
    insert();
  }

  @Override
  public void setupMotivation(final MotivationType motivationType,
    final Entity datastore) throws AppException, InformationalException {
    // The datastore ID is set first, so the insert done by the delegated setupMotivation saves it
    // too. The username is the transaction's program user.
    setRelatedDataStore(datastore);
    setupMotivation(motivationType, TransactionInfo.getProgramUser());
  }

  @Override
  public void executeIEGScript(final String username)
    throws InformationalException, AppException {
    // Links a datastore root if there is none and creates a script execution over it. It then
    // records the user and the execution ID and moves to IN PROGRESS, which runs the role check on
    // that user.
    final MotivationType motivationType = getRelatedMotivationType();
    final IEGScriptIdentifier scriptIdentifier = motivationType.getIEGScriptIdentifier();

    // Get Datastore for the given schema
    final Datastore datastore = DatastoreHelper.openDatastore(
      motivationType.getSchemaName());

    // A dataStoreID of 0 means no root is linked yet. A root of the type chosen by the creation
    // strategy is added to the datastore and linked. On later runs the existing root is reused.
    if (getDtls().dataStoreID == 0) {
      // No datastore linked yet, so create a new root entity

      final EntityType entityTypeForRoot = dataStoreRootCreationStrategy.
        getEntityTypeForRoot(datastore, motivationType.getSchemaName());
      final Entity rootEntity = datastore.newEntity(entityTypeForRoot);

      datastore.addRootEntity(rootEntity);

      setRelatedDataStore(rootEntity);
    }

    // getRelatedDataStore reads the root back by its stored ID, and that root's unique ID is
    // passed to the new script execution.
    final IEGScriptExecution iegScriptExecution = iegScriptHelper.createScriptExecution(
      getRelatedDataStore().getUniqueID(), motivationType.getSchemaName(),
      scriptIdentifier);

    // Must come before the transition, because the STARTED to IN PROGRESS hook checks the role of
    // this username.
    setUsername(username);

    // The new execution's ID replaces any ID stored earlier.
    setScriptExecutionID(iegScriptExecution.getExecutionID());

    // Uses the current version, so this save also carries the username, execution ID and datastore
    // ID set above.
    transitionTo(kINPROGRESS, getVersionNo());
    motivationEventsDispatcher.get(MotivationEvents.class).
      motivationInProgress(this);
  }

  @Override
  public void setupMotivation(final MotivationType motivationType,
    final String username) throws InformationalException, AppException {
    setRelatedMotivationType(motivationType);
    setUsername(username);
    insert();
  }

  @Override
  public void setupMotivation(final MotivationType motivationType,
    final Entity datastore, final String username) throws AppException,
    InformationalException {
    // Same order as the two-argument overload: set the datastore ID, then insert with the given
    // username.
    setRelatedDataStore(datastore);
    setupMotivation(motivationType, username);
  }

  @Override
  public void delete() throws AppException, InformationalException {
    // Delete the linked result if it exists.
    final MotivationResult result = getMotivationResult();
    // Any linked result is deleted before this record is removed.
    if (result != null) {
      result.delete();
    }
    // Now delete the motivation
    super.remove();
  }

}
