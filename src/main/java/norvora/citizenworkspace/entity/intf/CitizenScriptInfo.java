package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateAndScriptType;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtlsList;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoStatusAndDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusAndDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptUserNameKey;
import norvora.citizenworkspace.entity.struct.FailedApplicationDetails;
import norvora.citizenworkspace.entity.struct.FailedApplicationDetailsList;
import norvora.citizenworkspace.entity.struct.FailedLifeEventDetails;
import norvora.citizenworkspace.entity.struct.FailedLifeEventDetailsList;
import norvora.citizenworkspace.entity.struct.IEGExecutionId;
import norvora.citizenworkspace.entity.struct.UserNameAndScriptExecutionKey;
import norvora.citizenworkspace.entity.struct.UserNameScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.UserNameScriptTypeStatusAndRelatedID;
import norvora.serviceplans.sl.struct.LastWrittenDetails;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * A citizen service script info entity.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface CitizenScriptInfo
{

  /**
   * <p>
   * Inserts a CitizenScriptInfo instance using the information specified in the
   * details structure.
   * </p>
   *
   * <p>
   * To create a complete record, all mandatory details must be specified.
   * </p>
   *
   * @param dtls
   * Details used to insert CitizenScriptInfo instance.
   *
   * @see #read
   * @see #modify
   * @see #remove
   */
  public void insert(CitizenScriptInfoDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByDatastore(
    CitizenScriptDatastoreKey key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided key. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByDatastore(CitizenScriptDatastoreKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByDateScriptTypeAndStatus(
    CitizenScriptDateScriptTypeAndStatusKey key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided key. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByDateScriptTypeAndStatus(
    CitizenScriptDateScriptTypeAndStatusKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a CitizenScriptInfo instance.
   * </p>
   *
   * <p>
   * For this method, the default search ranges are:
   * </p>
   *
   * <p>
   * <code>
   * none
   * </code>
   * </p>
   *
   * @param key
   * The key used for reading an entity.
   *
   * @return Details of an entity which meets given key.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public CitizenScriptInfoDtls read(CitizenScriptInfoKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a CitizenScriptInfo instance.
   * </p>
   *
   * <p>
   * For this method, the default search ranges are:
   * </p>
   *
   * <p>
   * <code>
   * none
   * </code>
   * </p>
   *
   * @param key
   * The key used for reading an entity.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity,
   * <code>true</code> request a lock on this entity. Any details returned will
   * be locked and must be committed or discarded.
   *
   * @return Details of an entity which meets given key.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public CitizenScriptInfoDtls read(CitizenScriptInfoKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a CitizenScriptInfo instance.
   * </p>
   *
   * <p>
   * For this method, the default search ranges are:
   * </p>
   *
   * <p>
   * <code>
   * none
   * </code>
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * The key used for reading an entity.
   *
   * @return Details of an entity which meets given key.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public CitizenScriptInfoDtls read(NotFoundIndicator nfi,
    CitizenScriptInfoKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a CitizenScriptInfo instance.
   * </p>
   *
   * <p>
   * For this method, the default search ranges are:
   * </p>
   *
   * <p>
   * <code>
   * none
   * </code>
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * The key used for reading an entity.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity,
   * <code>true</code> request a lock on this entity. Any details returned will
   * be locked and must be committed or discarded.
   *
   * @return Details of an entity which meets given key.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public CitizenScriptInfoDtls read(NotFoundIndicator nfi,
    CitizenScriptInfoKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Modifies details of an CitizenScriptInfo instance.
   * </p>
   *
   * <p>
   * For this method, the default search ranges are:
   * </p>
   *
   * <p>
   * <code>
   * none
   * </code>
   * </p>
   *
   * @param key
   * The key used for reading the entity prior to modifying it.
   *
   * @param dtls
   * Structure containing details of the modified entity instance.
   *
   * @see #insert
   * @see #remove
   * @see #read
   */
  public void modify(CitizenScriptInfoKey key, CitizenScriptInfoDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Removes the CitizenScriptInfo instance that match details.
   * </p>
   *
   * <p>
   * The following keys apply to this method: <CitizenScriptInfoKey>
   * </p>
   *
   * @param key
   * The key used for reading the entity prior to removing it.
   *
   * @see #insert
   * @see #modify
   * @see #read
   */
  public void remove(CitizenScriptInfoKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByUserNameScriptTypeAndStatus(
    UserNameScriptTypeAndStatusKey key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided key. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByUserNameScriptTypeAndStatus(
    UserNameScriptTypeAndStatusKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
    UserNameAndScriptExecutionKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
    UserNameAndScriptExecutionKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
    NotFoundIndicator nfi, UserNameAndScriptExecutionKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * The key to use to search.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
    NotFoundIndicator nfi, UserNameAndScriptExecutionKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
    UserNameScriptTypeStatusAndRelatedID key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
    UserNameScriptTypeStatusAndRelatedID key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
    NotFoundIndicator nfi, UserNameScriptTypeStatusAndRelatedID key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Read CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * The key to use to search.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
    NotFoundIndicator nfi, UserNameScriptTypeStatusAndRelatedID key,
    boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByStatus(CitizenScriptStatusKey key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided key. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByStatus(CitizenScriptStatusKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByStatusAndDate(
    CitizenScriptStatusAndDateKey key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided key. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByStatusAndDate(CitizenScriptStatusAndDateKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's with the provided key.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByUserName(
    CitizenScriptUserNameKey key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided key. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByUserName(CitizenScriptUserNameKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search failed applications
   * </p>
   *
   * @return list of failed application
   */
  public FailedApplicationDetailsList searchFailedApplications()
    throws AppException,
      InformationalException;

  /**
   * Search for failed application. Returns the results in a form that allows
   * the caller to iterate through them in a secure fashion.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchFailedApplications(
    ReadmultiOperation<FailedApplicationDetails> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search failed life event application
   * </p>
   *
   * @return list of failed life event application
   */
  public FailedLifeEventDetailsList searchFailedLifeEvents()
    throws AppException,
      InformationalException;

  /**
   * Search for failed life event application. Returns the results in a form
   * that allows the caller to iterate through them in a secure fashion.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchFailedLifeEvents(
    ReadmultiOperation<FailedLifeEventDetails> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details of LastWritten.
   * </p>
   *
   * <p>
   * For this method, the default search ranges are:
   * </p>
   *
   * <p>
   * <code>
   * none
   * </code>
   * </p>
   *
   * @param struct
   * The key used for reading LastWritten.
   *
   * @return norvora.serviceplans.sl.struct.LastWrittenDetails
   */
  public LastWrittenDetails readLastWritten(IEGExecutionId struct)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's by the provided ScriptType and date.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the details of the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByScriptTypeAndDate(
    CitizenScriptDateAndScriptType key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided ScriptType and date. Returns
   * the results in a form that allows the caller to iterate through them in a
   * secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByScriptTypeAndDate(CitizenScriptDateAndScriptType key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's by the provided Purge date.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @return This contains the details of the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchByPurgeDate(
    CitizenScriptDateKey key)
    throws AppException,
      InformationalException;

  /**
   * Search CitizenScriptInfo's with the provided Purge date. Returns the
   * results in a form that allows the caller to iterate through them in a
   * secure fashion.
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchByPurgeDate(CitizenScriptDateKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's by the provided key.
   * </p>
   *
   * @param key
   * The keys to search for.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchCitizenScriptInfoByDateScriptTypeAndStatus(
    CitizenScriptInfoDateScriptTypeAndStatusKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's by the provided key. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchCitizenScriptInfoByDateScriptTypeAndStatus(
    CitizenScriptInfoDateScriptTypeAndStatusKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's by the provided status and date.
   * </p>
   *
   * @param key
   * The keys to search for.
   *
   * @return This contains the citizen script information.
   */
  public CitizenScriptInfoDtlsList searchCitizenScriptInfoByStatusAndDate(
    CitizenScriptInfoStatusAndDateKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search CitizenScriptInfo's by the provided status and date. Returns the
   * results in a form that allows the caller to iterate through them in a
   * secure fashion.
   * </p>
   *
   * @param key
   * The key to use to search.
   *
   * @param intf1
   * An operator interface to be invoked on each record returned.
   */
  public void searchCitizenScriptInfoByStatusAndDate(
    CitizenScriptInfoStatusAndDateKey key,
    ReadmultiOperation<CitizenScriptInfoDtls> intf1)
    throws AppException,
      InformationalException;
}
