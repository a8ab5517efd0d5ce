// Stand-in for the platform's generated description of one entity operation (kind, table, SQL).
package norvora.util.dataaccess;

public class DatabaseMetaData {

  final Class<?> resultClass;
  final String opKind;
  final String entityName;
  final String opName;
  final String sql;
  final String orderClause;
  final String whereClause;
  final boolean optimisticLock;
  final String keyFieldName;

  private DatabaseMetaData(Class<?> resultClass, String opKind, String entityName, String opName,
    String sql, String orderClause, String whereClause, boolean optimisticLock, String keyFieldName) {
    this.resultClass = resultClass;
    this.opKind = opKind;
    this.entityName = entityName;
    this.opName = opName;
    this.sql = sql;
    this.orderClause = orderClause;
    this.whereClause = whereClause;
    this.optimisticLock = optimisticLock;
    this.keyFieldName = keyFieldName;
  }

  /** ns, nsmulti: hand-written SQL. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class, String opKind,
    String entityName, String opName, boolean audit, String sql) {
    this(resultClass, opKind, entityName, opName, sql, null, null, false, null);
  }

  /** read, nsread, remove, nkremove. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class, String opKind,
    String entityName, String opName, boolean audit, String unused, boolean unused2) {
    this(resultClass, opKind, entityName, opName, null, null, null, false, null);
  }

  /** readmulti, nkreadmulti: ORDER BY and WHERE bodies, or null. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class, String opKind,
    String entityName, String opName, boolean audit, String orderClause, String whereClause) {
    this(resultClass, opKind, entityName, opName, null, orderClause, whereClause,
      false, null);
  }

  /** modify, insert with a key the caller sets. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class, String opKind,
    String entityName, String opName, boolean audit, String unused, boolean optimisticLock,
    boolean unused2) {
    this(resultClass, opKind, entityName, opName, null, null, null, optimisticLock,
      null);
  }

  /** insert that generates the named key field. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class, String opKind,
    String entityName, String opName, boolean audit, String unused, boolean optimisticLock,
    String keyFieldName, String unused2, boolean unused3) {
    this(resultClass, opKind, entityName, opName, null, null, null, optimisticLock,
      keyFieldName);
  }
}
