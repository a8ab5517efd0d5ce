package norvora.citizenworkspace.scriptinfo.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Modifiable;
import norvora.util.persistence.Removable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * A citizen's record of an online script, linked to its script execution, datastore and owner user
 * name. Its status follows a lifecycle through save, submit, complete and cancel.
 */
@ImplementedBy(CitizenScriptInfoImpl.class)
public interface CitizenScriptInfo extends
  StandardEntity, Lifecycle<CitizenScriptStatusEntry>,
  Removable, Modifiable {

  public String getUserName();

  public Date getStartDate();

  public Date getLastUpdatedDate();

  public OnlineScriptTypeEntry getScriptType();

  public long getApplicationRelatedId();

  public void save() throws InformationalException;

  public void submit() throws InformationalException;

  public void complete() throws InformationalException;

  public void cancel() throws InformationalException;

  /**
   * There are three owner change operations, each for a different point in the citizen's session.
   * Use the one that matches the caller's context.
   */
  public void changeOwner(String userID) throws InformationalException,
    AppException;

  public void changeOwnerPostLogin(String userID)
    throws InformationalException, AppException;

  /**
   * Inserts a new CitizenScriptInfo record in the db - NB: The script
   * execution needs to be created before calling this method and passed in
   * with the 'scriptExecutionID' arg
   *
   * @param scriptExecutionID The script execution ID
   * @param relatedID Related ID link to the script's 'purpose'
   * @param scriptType Script Type
   * @param datastoreID Datastore ID of the script's root entity
   * @param datastoreSchema Datastore schema name
   *
   * @throws InformationalException
   */
  public void insert(long scriptExecutionID, long relatedID,
    OnlineScriptTypeEntry scriptType, long datastoreID, String datastoreSchema)
    throws InformationalException;


  /**
   * Inserts a new CitizenScriptInfo record in the db - NB: The script
   * execution needs to be created before calling this method and passed in
   * with the 'scriptExecutionID' arg
   *
   * @param scriptExecutionID The script execution ID
   * @param relatedID Related ID link to the script's 'purpose'
   * @param scriptType Script Type
   * @param datastoreID Datastore ID of the script's root entity
   * @param datastoreSchema Datastore schema name
   * @param userName User Name of citizen (Username attribute)
   *
   * @throws InformationalException
   */
  public void insert(long scriptExecutionID, long relatedID,
    OnlineScriptTypeEntry scriptType, long datastoreID, String datastoreSchema,
    String userName) throws InformationalException;

  /**
   * Access is checked by throwing rather than by returning a value. A failed check raises an
   * exception.
   */
  public void checkAccess() throws InformationalException;

  public String getName();

  public String getDescription();

  public String getSummary();

  public String getURL();

  public List<ProgramType> listPrograms() throws AppException,
    InformationalException;

  public void addPrograms(List<ProgramType> programs)
    throws AppException, InformationalException;

  /**
   * The datastore ID and schema identify where the script's answers are stored.
   */
  public long getDatastoreID();

  public String getDatastoreSchema();


  /**
   * Signals a refusal by throwing AppException.
   */
  public void isPermittedToAccessUserResource() throws AppException;

  public void changeOwnerSessionValidationPassed(String userName)
    throws InformationalException, AppException;

}
