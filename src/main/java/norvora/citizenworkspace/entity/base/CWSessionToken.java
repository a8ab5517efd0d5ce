/*
 * Supplies the stored operations for session token records: insert, delete by key, four read
 * overloads sharing one DataAccess, and two deletions that take no arguments. Each public method
 * forwards to a static DataAccess built once when the class loads, whose flag comes from a
 * per-operation configuration property that is false when not set. removeAll differs from the
 * rest: its DataAccess is built from a literal SQL statement, with a literal false in place of a
 * configuration lookup.
 */
package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.CWSessionTokenDtls;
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
 * Sessions table
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class CWSessionToken implements norvora.citizenworkspace.entity.intf.CWSessionToken{

  /** inserts a new CWSessionToken into the entity */
  private static final  DataAccess insert$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    CWSessionTokenDtls.class,
    DataAccess.kNoArg2Class,
    "insert", "CWSessionToken", "insert",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWSessionToken.insert",
      false),
    null,false, false));
  /**
   * The details are the only argument forwarded, with null where the reads may pass a
   * NotFoundIndicator.
   */
  @Override
  public void insert(final norvora.citizenworkspace.entity.struct.CWSessionTokenDtls details)
    throws AppException, InformationalException
  {
    insert$da.execute(null, details);
  }

  /** remove an existing CWSessionToken from the entity */
  private static final  DataAccess remove$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.citizenworkspace.entity.struct.CWSessionTokenKey.class,
    DataAccess.kNoArg2Class,
    "remove", "CWSessionToken", "remove",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWSessionToken.remove",
      false),
    null, false));
  /**
   * Deletes by CWSessionTokenKey; the metadata declares no result class, so nothing comes back.
   */
  @Override
  public void remove(final norvora.citizenworkspace.entity.struct.CWSessionTokenKey key)
    throws AppException, InformationalException
  {
    remove$da.execute(null, key);
  }

  /** get the details of an existing CWSessionToken instance in the entity */
  private static final  DataAccess read$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.CWSessionTokenDtls.class,
    norvora.citizenworkspace.entity.struct.CWSessionTokenKey.class,
    DataAccess.kNoArg2Class,
    "read", "CWSessionToken", "read",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWSessionToken.read",
      false),
    null, false));
  /**
   * As in the other entities here, the four read overloads share read$da and pass null for an
   * omitted indicator and false for an omitted forUpdate.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWSessionTokenDtls read(final norvora.citizenworkspace.entity.struct.CWSessionTokenKey key, final boolean forUpdate)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWSessionTokenDtls result = (norvora.citizenworkspace.entity.struct.CWSessionTokenDtls) read$da.execute( null, key, forUpdate);
    return result;
  }
  /**
   * Both caller values pass through unchanged.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWSessionTokenDtls read(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.CWSessionTokenKey key,final boolean forUpdate)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWSessionTokenDtls result = (norvora.citizenworkspace.entity.struct.CWSessionTokenDtls) read$da.execute( nfIndicator, key, forUpdate);
    return result;
  }
  /**
   * read(key) becomes execute(null, key, false).
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWSessionTokenDtls read(final norvora.citizenworkspace.entity.struct.CWSessionTokenKey key)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWSessionTokenDtls result = (norvora.citizenworkspace.entity.struct.CWSessionTokenDtls) read$da.execute( null, key, false);
    return result;
  }
  /**
   * Indicator kept, forUpdate fixed at false.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWSessionTokenDtls read(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.CWSessionTokenKey key)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWSessionTokenDtls result = (norvora.citizenworkspace.entity.struct.CWSessionTokenDtls) read$da.execute( nfIndicator, key, false);
    return result;
  }

  /** remove all occurrences of CWSessionToken from the entity */
  private static final  DataAccess nkremove$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    DataAccess.kNoArg1Class,
    DataAccess.kNoArg2Class,
    "nkremove", "CWSessionToken", "nkremove",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWSessionToken.nkremove",
      false),
    null, false));
  /**
   * nkremove takes no key: its metadata declares neither a first nor a second argument class, and
   * execute receives only null.
   */
  @Override
  public void nkremove()
    throws AppException, InformationalException
  {
    nkremove$da.execute(null);
  }
  /** The removeAll$SQLString has the SQL query used to delete all elements from the entity. */
  private static final String removeAll$SQLString = 
   "delete from CWSessionToken";

  /** remove all occurrences of CWSessionToken from the entity */
  private static final  DataAccess removeAll$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    DataAccess.kNoArg1Class,
    DataAccess.kNoArg2Class,
    "ns", "CWSessionToken", "removeAll",
    false, removeAll$SQLString));
  /**
   * removeAll runs the fixed statement delete from CWSessionToken, which has no WHERE clause and
   * so deletes every row of that table on each call; on an empty table it deletes nothing.
   */
  @Override
  public void removeAll()
    throws AppException, InformationalException
  {
    // Only null is passed, since the statement takes no parameters.
    removeAll$da.execute(null);
  }

}
