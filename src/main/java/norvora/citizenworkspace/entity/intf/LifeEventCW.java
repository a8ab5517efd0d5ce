package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.LifeEventCWDtls;
import norvora.citizenworkspace.entity.struct.LifeEventCWKey;
import norvora.citizenworkspace.entity.struct.ReadByLifeEventScriptIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Create Citizen Workspace details for Life Event record.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface LifeEventCW
{

  /**
   * <p>
   * Inserts a LifeEventCW instance using the information specified in the
   * details structure.
   * </p>
   *
   * <p>
   * To create a complete record, all mandatory details must be specified.
   * </p>
   *
   * @param dtls
   * Details used to insert LifeEventCW instance.
   *
   * @see #read
   * @see #modify
   * @see #remove
   */
  public void insert(LifeEventCWDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a LifeEventCW instance.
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
  public LifeEventCWDtls read(LifeEventCWKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a LifeEventCW instance.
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
  public LifeEventCWDtls read(LifeEventCWKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a LifeEventCW instance.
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
  public LifeEventCWDtls read(NotFoundIndicator nfi, LifeEventCWKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a LifeEventCW instance.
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
  public LifeEventCWDtls read(NotFoundIndicator nfi, LifeEventCWKey key,
    boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Modifies details of an LifeEventCW instance.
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
  public void modify(LifeEventCWKey key, LifeEventCWDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Removes the LifeEventCW instance that match details.
   * </p>
   *
   * <p>
   * The following keys apply to this method: <LifeEventCWKey>
   * </p>
   *
   * @param key
   * The key used for reading the entity prior to removing it.
   *
   * @see #insert
   * @see #modify
   * @see #read
   */
  public void remove(LifeEventCWKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * To Fetch the details of Life Events record by a given life event Script ID
   * </p>
   *
   * @param rblesk
   * The key to use to search.
   *
   * @return This contains the details of Life Event record.
   */
  public LifeEventCWDtls readByLifeEventScriptID(
    ReadByLifeEventScriptIDKey rblesk)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * To Fetch the details of Life Events record by a given life event Script ID
   * </p>
   *
   * @param rblesk
   * The key to use to search.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return This contains the details of Life Event record.
   */
  public LifeEventCWDtls readByLifeEventScriptID(
    ReadByLifeEventScriptIDKey rblesk, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * To Fetch the details of Life Events record by a given life event Script ID
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param rblesk
   * The key to use to search.
   *
   * @return This contains the details of Life Event record.
   */
  public LifeEventCWDtls readByLifeEventScriptID(NotFoundIndicator nfi,
    ReadByLifeEventScriptIDKey rblesk)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * To Fetch the details of Life Events record by a given life event Script ID
   * </p>
   *
   * @param nfi
   * A default action to take if the record is NOT FOUND.
   *
   * @param rblesk
   * The key to use to search.
   *
   * @param write
   * <code>false</code> do not provide a lock on this entity, <code>true</code>
   * request a lock on this entity. Any details returned will be locked and must
   * be committed or discarded.
   *
   * @return This contains the details of Life Event record.
   */
  public LifeEventCWDtls readByLifeEventScriptID(NotFoundIndicator nfi,
    ReadByLifeEventScriptIDKey rblesk, boolean write)
    throws AppException,
      InformationalException;
}
