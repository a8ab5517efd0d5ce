package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.PagePlayerStateDtls;
import norvora.citizenworkspace.entity.struct.PagePlayerStateDtlsList;
import norvora.citizenworkspace.entity.struct.PagePlayerStateKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Stores link between Page player instance and Citizen and Type of service.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface PagePlayerState
{

  /**
   * <p>
   * Inserts a PagePlayerState instance using the information specified in the
   * details structure.
   * </p>
   *
   * <p>
   * To create a complete record, all mandatory details must be specified.
   * </p>
   *
   * @param dtls
   * Details used to insert PagePlayerState instance.
   *
   * @see #read
   * @see #modify
   * @see #remove
   */
  public void insert(PagePlayerStateDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a PagePlayerState instance.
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
  public PagePlayerStateDtls read(PagePlayerStateKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a PagePlayerState instance.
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
  public PagePlayerStateDtls read(PagePlayerStateKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a PagePlayerState instance.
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
  public PagePlayerStateDtls read(NotFoundIndicator nfi,
    PagePlayerStateKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a PagePlayerState instance.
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
  public PagePlayerStateDtls read(NotFoundIndicator nfi,
    PagePlayerStateKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Modifies details of an PagePlayerState instance.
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
  public void modify(PagePlayerStateKey key, PagePlayerStateDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Removes the PagePlayerState instance that match details.
   * </p>
   *
   * <p>
   * The following keys apply to this method: <PagePlayerStateKey>
   * </p>
   *
   * @param key
   * The key used for reading the entity prior to removing it.
   *
   * @see #insert
   * @see #modify
   * @see #read
   */
  public void remove(PagePlayerStateKey key)
    throws AppException,
      InformationalException;

  /**
   * Removes all PagePlayerState instances.
   */
  public void removeAll()
    throws AppException,
      InformationalException;

  /**
   * Read all PagePlayerState instances.
   *
   * @return The list of all PagePlayerState instances.
   */
  public PagePlayerStateDtlsList readAll()
    throws AppException,
      InformationalException;

  /**
   * Read all PagePlayerState instances. Returns the results in a form that
   * allows the caller to iterate through them in a secure fashion.
   *
   * @param intf
   * an operator interface to be invoked on each record returned.
   */
  public void readAll(
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.PagePlayerStateDtls> intf)
    throws AppException,
      InformationalException;
}
