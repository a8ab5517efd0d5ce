package norvora.citizenworkspace.entity.intf;

import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkDtls;
import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkKey;
import norvora.citizenworkspace.entity.struct.MotivationIntakeApplicationLinkKeyStruct1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Link between motivation and intake application
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface MotivationIntakeAppLink
{

  /**
   * <p>
   * Inserts a MotivationIntakeAppLink instance using the information specified
   * in the details structure.
   * </p>
   *
   * <p>
   * To create a complete record, all mandatory details must be specified.
   * </p>
   *
   * @param dtls
   * Details used to insert MotivationIntakeAppLink instance.
   *
   * @see #read
   * @see #modify
   */
  public void insert(MotivationIntakeAppLinkDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Modifies details of an MotivationIntakeAppLink instance.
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
   * @see #read
   */
  public void modify(MotivationIntakeAppLinkKey key,
    MotivationIntakeAppLinkDtls dtls)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   */
  public MotivationIntakeAppLinkDtls read(MotivationIntakeAppLinkKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   */
  public MotivationIntakeAppLinkDtls read(MotivationIntakeAppLinkKey key,
    boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   */
  public MotivationIntakeAppLinkDtls read(NotFoundIndicator nfi,
    MotivationIntakeAppLinkKey key)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   */
  public MotivationIntakeAppLinkDtls read(NotFoundIndicator nfi,
    MotivationIntakeAppLinkKey key, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   * @param mial1
   * The key used for reading an entity.
   *
   * @return Details of an entity which meets given key.
   *
   * @see #insert
   * @see #modify
   */
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    MotivationIntakeApplicationLinkKeyStruct1 mial1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   * @param mial1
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
   */
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    MotivationIntakeApplicationLinkKeyStruct1 mial1, boolean write)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   * @param mial1
   * The key used for reading an entity.
   *
   * @return Details of an entity which meets given key.
   *
   * @see #insert
   * @see #modify
   */
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    NotFoundIndicator nfi, MotivationIntakeApplicationLinkKeyStruct1 mial1)
    throws AppException,
      InformationalException;

  /**
   * <p>
   * Reads details a MotivationIntakeAppLink instance.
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
   * @param mial1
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
   */
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    NotFoundIndicator nfi, MotivationIntakeApplicationLinkKeyStruct1 mial1,
    boolean write)
    throws AppException,
      InformationalException;
}
