package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.MotivationResultDtls;
import norvora.citizenworkspace.entity.struct.MotivationResultKey;
import norvora.citizenworkspace.entity.struct.MotivationResultKeyStruct1;
import norvora.citizenworkspace.entity.struct.ReadByMotivationIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Represents the end result of the motivation
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface MotivationResult
{

  /**
   * <p>
   * Inserts a MotivationResult instance using the information specified in the
   * details structure.
   * </p>
   *
   * <p>
   * To create a complete record, all mandatory details must be specified.
   * </p>
   *
   * @param dtls
   * Details used to insert MotivationResult instance.
   *
   * @see #read
   * @see #modify
   * @see #remove
   */
  public void insert(MotivationResultDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationResult instance.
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
  public MotivationResultDtls read(MotivationResultKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationResult instance.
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
  public MotivationResultDtls read(MotivationResultKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationResult instance.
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
  public MotivationResultDtls read(NotFoundIndicator nfi,
    MotivationResultKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationResult instance.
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
  public MotivationResultDtls read(NotFoundIndicator nfi,
    MotivationResultKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Modifies details of an MotivationResult instance.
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
  public void modify(MotivationResultKey key, MotivationResultDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID
   * </p>
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @return Details of an entity which meets given ID.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationID(
    ReadByMotivationIDKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID
   * </p>
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return Details of an entity which meets given ID.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationID(
    ReadByMotivationIDKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @return Details of an entity which meets given ID.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationID(
    NotFoundIndicator nfi, ReadByMotivationIDKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return Details of an entity which meets given ID.
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationID(
    NotFoundIndicator nfi, ReadByMotivationIDKey key,
    boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID and record status
   * </p>
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @return Details of an entity which meets given ID and record status
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationIDAndRecordStatus(
    MotivationResultKeyStruct1 key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID and record status
   * </p>
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return Details of an entity which meets given ID and record status
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationIDAndRecordStatus(
    MotivationResultKeyStruct1 key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID and record status
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @return Details of an entity which meets given ID and record status
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationIDAndRecordStatus(
    NotFoundIndicator nfi, MotivationResultKeyStruct1 key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Search by motivation ID and record status
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param key
   * Motivation ID to be searched by
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return Details of an entity which meets given ID and record status
   *
   * @see #insert
   * @see #modify
   * @see #remove
   */
  public MotivationResultDtls readByMotivationIDAndRecordStatus(
    NotFoundIndicator nfi, MotivationResultKeyStruct1 key,
    boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Removes the MotivationResult instance that match details.The following keys
   * apply to this method: <MotivationResultKey>
   * </p>
   *
   * @param key
   * The key used for reading the entity prior to removing it.
   *
   * @see #insert
   * @see #modify
   * @see #read
   */
  public void remove(MotivationResultKey key)
    throws AppException,
      InformationalException;
}
