package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.MotivationDatastoreKey;
import norvora.citizenworkspace.entity.struct.MotivationDtls;
import norvora.citizenworkspace.entity.struct.MotivationDtlsList;
import norvora.citizenworkspace.entity.struct.MotivationKey;
import norvora.citizenworkspace.entity.struct.MotivationKeyStruct2;
import norvora.citizenworkspace.entity.struct.MotivationReadByScriptExecutionKey;
import norvora.citizenworkspace.entity.struct.MotivationStateUsernameDetails;
import norvora.citizenworkspace.entity.struct.SearchNonReferencedMotivationsResult;
import norvora.citizenworkspace.entity.struct.SearchNonReferencedMotivationsResultList;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameKey;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameResult;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameResultList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Represents the "intent" being expressed by the user through creating an
 * application or a life event
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface Motivation
{

  /**
   * <p>
   * Inserts a Motivation instance using the information specified in the
   * details structure.
   * </p>
   *
   * <p>
   * To create a complete record, all mandatory details must be specified.
   * </p>
   *
   * @param dtls
   * Details used to insert Motivation instance.
   *
   * @see #read
   * @see #modify
   * @see #remove
   */
  public void insert(MotivationDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a Motivation instance.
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
  public MotivationDtls read(MotivationKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a Motivation instance.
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
  public MotivationDtls read(MotivationKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a Motivation instance.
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
  public MotivationDtls read(NotFoundIndicator nfi, MotivationKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a Motivation instance.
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
  public MotivationDtls read(NotFoundIndicator nfi, MotivationKey key,
    boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Modifies details of an Motivation instance.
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
  public void modify(MotivationKey key, MotivationDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Find the motivations for the user.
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
   * Structure containing user name to use for search.
   *
   * @return list of "Motivation" details corresponding to key.
   *
   * @see #insert
   * @see #modify
   */
  public MotivationDtlsList readByUserAndState(
    MotivationStateUsernameDetails key)
    throws AppException,
      InformationalException;

  /**
   * Find the motivations for the user. Returns the results in a form that
   * allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * Structure containing user name to use for search.
   *
   * @param intf
   * an operator interface to be invoked on each record returned.
   */
  public void readByUserAndState(MotivationStateUsernameDetails key,
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.MotivationDtls> intf)
    throws AppException,
      InformationalException;

  /**
   * Read the Motivation list of results for a provided datastore id.
   *
   * @param key
   * The key containing the Datastore ID used to retrieve Motivation instances
   * having the same datastoreID.
   *
   * @return The list of Motivation instances matching the provided Datastore ID.
   */
  public MotivationDtlsList readByDatastoreID(
    MotivationDatastoreKey key)
    throws AppException,
      InformationalException;

  /**
   * Read the Motivation list of results for a provided datastore ID. Returns
   * the results in a form that allows the caller to iterate through them in a
   * secure fashion.
   *
   * @param key
   * The key containing the Datastore ID used to retrieve Motivation instances
   * having the same datastoreID.
   *
   * @param intf
   * an operator interface to be invoked on each record returned.
   */
  public void readByDatastoreID(MotivationDatastoreKey key,
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.MotivationDtls> intf)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search for purgeable motivations records by username.
   * </p>
   *
   * @param key
   * This contains the details of username.
   *
   * @return It returns the details of purgeable motivations.
   *
   * @see #insert
   * @see #modify
   */
  public SearchPurgeableMotivationByUserNameResultList searchPurgeableMotivationByUserName(
    SearchPurgeableMotivationByUserNameKey key)
    throws AppException,
      InformationalException;

  /**
   * Search for purgeable motivations records by username. Returns the results
   * in a form that allows the caller to iterate through them in a secure
   * fashion.
   *
   * @param key
   * This contains the details of username.
   *
   * @param intf
   * an operator interface to be invoked on each record returned.
   */
  public void searchPurgeableMotivationByUserName(
    SearchPurgeableMotivationByUserNameKey key,
    ReadmultiOperation<SearchPurgeableMotivationByUserNameResult> intf)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Removes the Motivation instances that match details.
   * </p>
   *
   * <p>
   * The following keys apply to this method: <MotivationKey>
   * </p>
   *
   * @param key
   * The key used for reading the entity prior to removing it.
   *
   * @see #insert
   * @see #modify
   * @see #read
   */
  public void remove(MotivationKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search for non-referenced motivations records.
   * </p>
   *
   * @return It returns the details of non-referenced motivations.
   *
   * @see #insert
   * @see #modify
   */
  public SearchNonReferencedMotivationsResultList searchNonReferencedMotivations()
    throws AppException,
      InformationalException;

  /**
   * Search for non-referenced motivations records. Returns the results in a
   * form that allows the caller to iterate through them in a secure fashion.
   *
   * @param intf
   * an operator interface to be invoked on each record returned.
   */
  public void searchNonReferencedMotivations(
    ReadmultiOperation<SearchNonReferencedMotivationsResult> intf)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details of a motivation record.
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
  public MotivationDtls readByScriptExecution(
    MotivationReadByScriptExecutionKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details of a motivation record.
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
  public MotivationDtls readByScriptExecution(
    MotivationReadByScriptExecutionKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details of a motivation record.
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
  public MotivationDtls readByScriptExecution(NotFoundIndicator nfi,
    MotivationReadByScriptExecutionKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details of a motivation record.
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
  public MotivationDtls readByScriptExecution(NotFoundIndicator nfi,
    MotivationReadByScriptExecutionKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Find the motivations for all users.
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
   * Structure containing state to use for search.
   *
   * @return list of "Motivation" details corresponding to key.
   *
   * @see #insert
   * @see #modify
   */
  public MotivationDtlsList readByState(MotivationKeyStruct2 key)
    throws AppException,
      InformationalException;

  /**
   * Find the motivations for all users. Returns the results in a form that
   * allows the caller to iterate through them in a secure fashion.
   *
   * @param key
   * Structure containing state to use for search.
   *
   * @param intf
   * an operator interface to be invoked on each record returned.
   */
  public void readByState(MotivationKeyStruct2 key,
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.MotivationDtls> intf)
    throws AppException,
      InformationalException;
}
