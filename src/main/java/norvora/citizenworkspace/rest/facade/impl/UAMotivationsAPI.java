/*
 * REST facade over motivations. It lists motivation types, creates a motivation of a chosen type
 * after checking the caller's user type, starts its IEG script, lists and resumes the caller's
 * motivations, and hands an anonymous user's motivation to the current user. A motivation is set
 * up and started either in one call (setupAndStartMotivation) or in two (setupMotivation, then
 * startMotivationScript with the returned ID). Calls keyed by an IEG execution ID first resolve
 * the script execution and then the motivation tied to it. A lookup failure there becomes a 404.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.codetable.impl.MotivationStateEntry;
import norvora.citizenworkspace.facade.impl.UserLogin;
import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.citizenworkspace.motivations.impl.MotivationDAO;
import norvora.citizenworkspace.motivations.impl.MotivationType;
import norvora.citizenworkspace.motivations.impl.MotivationTypeDAO;
import norvora.citizenworkspace.rest.facade.struct.UAListMotivationTypes;
import norvora.citizenworkspace.rest.facade.struct.UAMotivation;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationIEGKey;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationKey;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationList;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationType;
import norvora.citizenworkspace.rest.facade.struct.UAMotivationsStateKey;
import norvora.citizenworkspace.rest.facade.struct.UAResumeMotivationDetails;
import norvora.citizenworkspace.rest.facade.struct.UAResumeMotivationKey;
import norvora.citizenworkspace.rest.message.RESTAPIERRORMESSAGES;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

import java.util.List;

/**
 * Implementation of the Motivations REST API. This performs get / set
 * operations through the motivation DAO, to retrieve and generate the
 * motivations record, with checks on the user's access.
 */
public class UAMotivationsAPI extends norvora.citizenworkspace.rest.facade.base.UAMotivationsAPI {

  /**
   * Filled by the injectMembers call in the constructor, as are the other injected fields.
   */
  @Inject
  private MotivationTypeDAO motivationTypeDAO;

  @Inject
  private MotivationDAO motivationDAO;

  @Inject
  private UserLogin userLogin;

  @Inject
  private SecurityHelper securityHelper;

  /**
   * Constructor
   */
  public UAMotivationsAPI() {

    // The class is built through its no-argument constructor, so the @Inject fields are only
    // filled here. Without this call every DAO and helper field would stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void changeOwnershipOfMotivations(
    final UAMotivationIEGKey motivationIEGKey)
    throws AppException, InformationalException {

    // Finds the motivation from the IEG execution ID. An unknown ID stops the call with a 404
    // before any ownership check.
    Motivation motivation = getMotivationByIEG(motivationIEGKey);
    validateIfUserCanChangeOwnership(motivation);
    // The old owner must be checked before this line, since the check reads the username that is
    // replaced here.
    motivation.setUsername(getUserName());
    // Saves the change, passing the version number the record was read with.
    motivation.modify(Integer.valueOf(motivation.getVersionNo()));
  }

  /**
   * Only the ownership change reads the user through this overridable method. The other methods
   * call TransactionInfo.getProgramUser directly.
   */
  protected String getUserName() {

    return TransactionInfo.getProgramUser();
  }

  private void validateIfUserCanChangeOwnership(final Motivation motivation)
    throws InformationalException, AppException {

    // Only a motivation started before login, by a user without an account, may be taken over.
    if (!IntakeClientTypeEntry.ANONYMOUS
      .equals(securityHelper.getCWUserType(motivation.getUsername()))) {
      // Reached whenever the current owner's type is anything other than ANONYMOUS, which includes
      // an owner of any logged-in type.
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN_CHANGE_OWNERSHIP();
    }
  }

  /**
   * Returns every stored type without filtering on login. Each entry carries requiresLogin, so the
   * client can tell which types the user can start. No stored types gives an empty data list.
   */
  @Override
  public UAListMotivationTypes listMotivationTypes()
    throws AppException, InformationalException {

    // API struct
    UAListMotivationTypes uaListMotivationTypes = new UAListMotivationTypes();
    // get all types with DAO
    List<MotivationType> motivationTypes = this.motivationTypeDAO.listAll();
    // loop through found motivation types and add to struct
    for (MotivationType item : motivationTypes) {
      UAMotivationType motivationStruct = new UAMotivationType();
      motivationStruct.name = item.getName().getValue();
      motivationStruct.description = item.getDescription().getValue();
      motivationStruct.motivationTypeId = item.getID();
      motivationStruct.requiresLogin = item.getRequiresLogin();

      uaListMotivationTypes.data.add(motivationStruct);
    }
    return uaListMotivationTypes;

  }

  /**
   * Validates if user can create a motivation of a given type depending on
   * whether they require login or not
   *
   * @param motivationType
   * @throws AppException HTTP_401_MOTIVATION_NOT_AUTHORISED
   * @throws InformationalException
   */
  private void validateIfUserCanCreateAMotivation(
    final MotivationType motivationType)
    throws AppException, InformationalException {

    // The check compares the user type's description string, not the entry itself.
    String type = userLogin.getSPMUserType().description;

    // Only blocks when both hold. For example, a type with requiresLogin true and a user of type
    // PUBLIC gets a 401, while the same user passes for a type with requiresLogin false. Any user
    // type other than GENERATED or PUBLIC passes either way.
    if (motivationType.getRequiresLogin() && (type.equals("GENERATED") || type.equals("PUBLIC"))) {
      throw new AppException(
        RESTAPIERRORMESSAGES.HTTP_401_MOTIVATION_NOT_AUTHORISED);
    }
  }

  @Override
  public UAMotivationIEGKey setupAndStartMotivation(
    final UAMotivationType uaMotivationType)
    throws AppException, InformationalException {

    // Creation and the type check come first, so an unauthorised user never has a script started.
    Motivation motivation = createMotivation(uaMotivationType);
    return createMotivationIEGScript(motivation);
  }

  /**
   * Create initial executable IEG to start a script and return the execution
   * ID.
   *
   * @param motivation
   *
   * @return UAMotivationIEGKey
   * @throws InformationalException
   * @throws AppException
   */

  UAMotivationIEGKey createMotivationIEGScript(final Motivation motivation)
    throws InformationalException, AppException {

    UAMotivationIEGKey uaMotivationKey = new UAMotivationIEGKey();

    // The script runs under the current program user.
    String username = TransactionInfo.getProgramUser();

    motivation.executeIEGScript(username);

    // Read after executeIEGScript, so the returned key names the execution started by that call.
    uaMotivationKey.iegExecutionID = motivation.getScriptExecutionID();

    return uaMotivationKey;

  }

  /**
   * Creates a motivation of the given type after checking that the user may
   * create it.
   *
   * @param uaMotivationType
   * @return a newly created motivation
   * @throws AppException
   * @throws InformationalException
   */
  Motivation createMotivation(final UAMotivationType uaMotivationType)
    throws AppException, InformationalException {

    // The type ID comes straight from the client's struct.
    MotivationType motivationType = (MotivationType) motivationTypeDAO.get(
      uaMotivationType.motivationTypeId);
    // Validation runs before newInstance, so a refused request creates no motivation.
    validateIfUserCanCreateAMotivation(motivationType);
    Motivation motivation = (Motivation) motivationDAO.newInstance();
    motivation.setupMotivation(motivationType);

    return motivation;
  }

  @Override
  public UAMotivationList listMotivations(final UAMotivationsStateKey key)
    throws AppException, InformationalException {

    UAMotivationList uaMotivationList = new UAMotivationList();

    // Only the calling user's motivations are read.
    String username = TransactionInfo.getProgramUser();

    // read the user's recent motivations in the requested state
    List<Motivation> list = motivationDAO.readRecentActiveMotivationForUser(
      username, MotivationStateEntry.get(key.state));

    // Each motivation becomes one UAMotivation, in the order the DAO returned them.
    for (Motivation motivations : list) {
      UAMotivation uaMotivation = new UAMotivation();
      uaMotivation.motivationId = motivations.getID();
      uaMotivation.username = motivations.getUsername();
      uaMotivation.timestamp = motivations.getTimestamp();
      // The type name is read outside any try block, so an exception here ends the whole listing,
      // unlike the two guarded reads below.
      uaMotivation.name = motivations.getRelatedMotivationType().getName().getValue();
      // Any exception while reading the type ID is dropped, and that entry gets 0 instead.
      try {
        uaMotivation.typeID = motivations.getRelatedMotivationType().getID();
      } catch (Exception e) {
        uaMotivation.typeID = 0l;
      }
      // Same for the data store: any exception leaves dataStoreId as 0 for this entry only.
      try {
        uaMotivation.dataStoreId = motivations.getRelatedDataStore().getUniqueID();
      } catch (Exception e) {
        uaMotivation.dataStoreId = 0l;
      }
      // The state is sent as its code, the same form MotivationStateEntry.get accepts in the
      // request key.
      uaMotivation.state = motivations.getLifecycleState().getCode();
      uaMotivation.scriptExecutionID = motivations.getScriptExecutionID();
      uaMotivationList.data.add(uaMotivation);
    }
    return uaMotivationList;
  }

  @Override
  public UAResumeMotivationDetails resumeMotivation(
    final UAResumeMotivationKey key)
    throws AppException, InformationalException {

    UAResumeMotivationDetails uaResumeMotivationDetails = new UAResumeMotivationDetails();
    Motivation motivation = (Motivation) motivationDAO.get(key.motivationID);
    // IN_PROGRESS asks the client to resume the script, and EVALUATED asks it to show results.
    // Other states set neither flag here.
    if (MotivationStateEntry.IN_PROGRESS.equals(
      motivation.getLifecycleState())) {
      uaResumeMotivationDetails.resumeScriptInd = true;
    } else if (MotivationStateEntry.EVALUATED.equals(
      motivation.getLifecycleState())) {
      uaResumeMotivationDetails.resumeResultsInd = true;
    }

    // The execution ID is returned whatever the state.
    uaResumeMotivationDetails.scriptExecutionID = motivation.getScriptExecutionID();
    return uaResumeMotivationDetails;
  }

  @Override
  public UAMotivationKey setupMotivation(final UAMotivationType uaMotivationType)
    throws AppException, InformationalException {

    // Creates the motivation without starting a script. Its ID is returned so
    // startMotivationScript can start the script later.
    Motivation createMotivation = createMotivation(uaMotivationType);
    UAMotivationKey motivationKey = new UAMotivationKey();
    motivationKey.motivationID = createMotivation.getID();
    return motivationKey;
  }

  @Override
  public UAMotivationIEGKey startMotivationScript(
    final UAMotivationKey uaMotivationKey)
    throws AppException, InformationalException {

    Motivation motivation = (Motivation) motivationDAO.get(
      uaMotivationKey.motivationID);
    // Starts a script for the motivation read by ID, using the same path as
    // setupAndStartMotivation.
    return createMotivationIEGScript(motivation);
  }

  @Override
  public UAMotivationType getMotivationType(
    final UAMotivationIEGKey motivationIEGKey)
    throws AppException, InformationalException {

    Motivation motivation = getMotivationByIEG(motivationIEGKey);
    MotivationType motivationType = motivation.getRelatedMotivationType();
    // Only the description and type ID are filled in. Name and requiresLogin are left unset.
    UAMotivationType uaMotivationType = new UAMotivationType();
    uaMotivationType.description = motivationType.getDescription().getValue();
    uaMotivationType.motivationTypeId = motivationType.getID();
    return uaMotivationType;
  }

  private Motivation getMotivationByIEG(
    final UAMotivationIEGKey motivationIEGKey)
    throws AppException, InformationalException {

    // Two steps: execution ID to script execution, then script execution to the motivation that
    // references it.
    IEGScriptExecution scriptExecution = getScriptExecution(
      motivationIEGKey.iegExecutionID);
    Motivation motivation = motivationDAO.readByScriptExecution(
      scriptExecution);
    return motivation;
  }

  private IEGScriptExecution getScriptExecution(final long executionId)
    throws AppException, InformationalException {

    try {
      return IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(
        executionId);
    } catch (AppException rnfe) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_ERROR_FORM_EXECUTION_ID_NOT_FOUND(
        executionId);
    }

  }

  @Override
  public UAMotivation getMotivationByIEGScript(
    final UAMotivationIEGKey startMotivationScript)
    throws AppException, InformationalException {

    Motivation motivation = getMotivationByIEG(startMotivationScript);

    // Only the motivation ID is filled in on the returned struct.
    UAMotivation uaMotivatiom = new UAMotivation();

    uaMotivatiom.motivationId = motivation.getID();

    return uaMotivatiom;
  }

}
