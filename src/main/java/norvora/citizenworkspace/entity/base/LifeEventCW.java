/*
 * Supplies the stored operations for life event records: insert, plus modify and remove by
 * LifeEventCWKey. It also offers four primary-key read overloads and four overloads that read by
 * ReadByLifeEventScriptIDKey. Each public method forwards its arguments to a static DataAccess
 * built once when the class loads from a DatabaseMetaData description, with a flag taken from a
 * configuration property that is false when not set. Those static objects are the only state, and
 * there are no multi-row searches.
 */
package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.LifeEventCWDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.NotFoundIndicator;

/**
 * A life event.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class LifeEventCW implements norvora.citizenworkspace.entity.intf.LifeEventCW{

  /** inserts a new LifeEventCW into the entity */
  private static final  DataAccess insert$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    LifeEventCWDtls.class,
    DataAccess.kNoArg2Class,
    "insert", "LifeEventCW", "insert",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.LifeEventCW.insert",
      false),
    null,false,"lifeEventID","", false));
  /**
   * The details struct is the sole payload, with null as the first execute argument.
   */
  @Override
  public void insert(final norvora.citizenworkspace.entity.struct.LifeEventCWDtls details)
    throws AppException, InformationalException
  {
    insert$da.execute(null, details);
  }

  /** get the details of an existing LifeEventCW instance in the entity */
  private static final  DataAccess read$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.LifeEventCWDtls.class,
    norvora.citizenworkspace.entity.struct.LifeEventCWKey.class,
    DataAccess.kNoArg2Class,
    "read", "LifeEventCW", "read",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.LifeEventCW.read",
      false),
    null, false));
  /**
   * The read overloads fill in what the caller leaves out: null for the NotFoundIndicator and
   * false for forUpdate. For example, read(key, true) becomes execute(null, key, true), while
   * read(key) becomes execute(null, key, false).
   */
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls read(final norvora.citizenworkspace.entity.struct.LifeEventCWKey key, final boolean forUpdate)
    throws AppException, InformationalException
  {
    // The cast to LifeEventCWDtls depends on read$da having been described with that result class.
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) read$da.execute( null, key, forUpdate);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls read(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.LifeEventCWKey key,final boolean forUpdate)
    throws AppException, InformationalException
  {
    // Both the indicator and forUpdate come from the caller.
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) read$da.execute( nfIndicator, key, forUpdate);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls read(final norvora.citizenworkspace.entity.struct.LifeEventCWKey key)
    throws AppException, InformationalException
  {
    // No indicator and no locking request.
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) read$da.execute( null, key, false);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls read(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.LifeEventCWKey key)
    throws AppException, InformationalException
  {
    // Indicator kept, forUpdate fixed at false.
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) read$da.execute( nfIndicator, key, false);
    return result;
  }

  /** update an existing LifeEventCW in the entity */
  private static final  DataAccess modify$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.citizenworkspace.entity.struct.LifeEventCWKey.class,
    norvora.citizenworkspace.entity.struct.LifeEventCWDtls.class,
    "modify", "LifeEventCW", "modify",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.LifeEventCW.modify",
      false),
    null,false, false));
  /**
   * Unlike the modify in CWNavigatorLink, this metadata declares no result class; key and details
   * reach execute in the declared argument order.
   */
  @Override
  public void modify(final norvora.citizenworkspace.entity.struct.LifeEventCWKey key, final norvora.citizenworkspace.entity.struct.LifeEventCWDtls details)
    throws AppException, InformationalException
  {
    modify$da.execute(null, key, details);
  }

  /** remove an existing LifeEventCW from the entity */
  private static final  DataAccess remove$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.citizenworkspace.entity.struct.LifeEventCWKey.class,
    DataAccess.kNoArg2Class,
    "remove", "LifeEventCW", "remove",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.LifeEventCW.remove",
      false),
    null, false));
  /**
   * remove takes the same LifeEventCWKey type as read and modify, and returns nothing.
   */
  @Override
  public void remove(final norvora.citizenworkspace.entity.struct.LifeEventCWKey key)
    throws AppException, InformationalException
  {
    remove$da.execute(null, key);
  }

  /** get the details of an existing LifeEventCW instance in the entity */
  private static final  DataAccess readByLifeEventScriptID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.LifeEventCWDtls.class,
    norvora.citizenworkspace.entity.struct.ReadByLifeEventScriptIDKey.class,
    DataAccess.kNoArg2Class,
    "nsread", "LifeEventCW", "readByLifeEventScriptID",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.LifeEventCW.readByLifeEventScriptID",
      false),
    null, false));
  /**
   * readByLifeEventScriptID uses a separate nsread operation keyed by ReadByLifeEventScriptIDKey
   * instead of the primary key. Its overloads default the indicator and forUpdate exactly as read
   * does.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls readByLifeEventScriptID(final norvora.citizenworkspace.entity.struct.ReadByLifeEventScriptIDKey key, final boolean forUpdate)
    throws AppException, InformationalException
  {
    // No indicator; the caller's forUpdate is passed through.
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) readByLifeEventScriptID$da.execute( null, key, forUpdate);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls readByLifeEventScriptID(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.ReadByLifeEventScriptIDKey key,final boolean forUpdate)
    throws AppException, InformationalException
  {
    // Both caller values are passed through unchanged.
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) readByLifeEventScriptID$da.execute( nfIndicator, key, forUpdate);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls readByLifeEventScriptID(final norvora.citizenworkspace.entity.struct.ReadByLifeEventScriptIDKey key)
    throws AppException, InformationalException
  {
    // readByLifeEventScriptID(key) becomes execute(null, key, false).
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) readByLifeEventScriptID$da.execute( null, key, false);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.LifeEventCWDtls readByLifeEventScriptID(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.ReadByLifeEventScriptIDKey key)
    throws AppException, InformationalException
  {
    // Indicator kept, forUpdate fixed at false; the result is cast to LifeEventCWDtls, as in read.
    final norvora.citizenworkspace.entity.struct.LifeEventCWDtls result = (norvora.citizenworkspace.entity.struct.LifeEventCWDtls) readByLifeEventScriptID$da.execute( nfIndicator, key, false);
    return result;
  }

}
