// Stand-in for the platform's generated data access: runs one entity operation on the stand-in
// H2 database. Table = entity name, columns = public struct fields; given SQL keeps its text, only
// :name binds become ? parameters and an INTO :a, :b list maps select column i to field i.
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.UniqueID;

public class DataAccess {

  public static final Class<?> kNoResultClass = null;
  public static final Class<?> kNoArg1Class = null;
  public static final Class<?> kNoArg2Class = null;
  public static final String kNoOrderClause = null;
  public static final String kNoWhereClause = null;

  private static final Pattern INTO =
    Pattern.compile("(?i)\\binto\\s+(:\\w+(?:\\s*,\\s*:\\w+)*)");

  private final DatabaseMetaData meta;

  DataAccess(DatabaseMetaData meta) {
    this.meta = meta;
  }

  /** nkremove, key-less ns. */
  public Object execute(NotFoundIndicator nfi) throws AppException, InformationalException {
    return execute(nfi, null);
  }

  /** insert, remove, nkremove, ns. */
  public Object execute(NotFoundIndicator nfi, Object arg1)
    throws AppException, InformationalException {
    switch (meta.opKind) {
      case "insert":
        insert(arg1);
        return null;
      case "remove":
      case "nkremove":
        List<Object> params = new ArrayList<>();
        String where = keyWhere(arg1, params);
        int n = update("DELETE FROM " + meta.entityName + where, params);
        return n == 0 && "remove".equals(meta.opKind) ? notFound(nfi, arg1) : null;
      case "ns":
        Query q = new Query(meta.sql, arg1, meta.resultClass);
        if (!q.sql.trim().toLowerCase(Locale.ROOT).startsWith("select")) {
          update(q.sql, q.params);
          return null;
        }
        return single(nfi, arg1, q.run());
      default:
        return execute(nfi, arg1, false);
    }
  }

  /** read, nsread: the row whose columns equal every key field. */
  public Object execute(NotFoundIndicator nfi, Object key, boolean forUpdate)
    throws AppException, InformationalException {
    Query q = new Query(meta.resultClass);
    q.sql += keyWhere(key, q.params) + (forUpdate ? " FOR UPDATE" : "");
    return single(nfi, key, q.run());
  }

  /** modify: the key's row gets the details' values; with locking versionNo is checked and bumped. */
  public Object execute(NotFoundIndicator nfi, Object key, Object dtls)
    throws AppException, InformationalException {
    List<Object> keyParams = new ArrayList<>();
    String where = keyWhere(key, keyParams);
    if (meta.optimisticLock) {
      Query q = new Query("SELECT versionNo INTO :versionNo FROM " + meta.entityName + where
        + " FOR UPDATE", null, dtls.getClass());
      q.params.addAll(keyParams);
      List<Object> rows = q.run();
      if (rows.isEmpty()) {
        return notFound(nfi, key);
      }
      int stored = ((Number) get(rows.get(0), "versionNo")).intValue();
      if (stored != ((Number) get(dtls, "versionNo")).intValue()) {
        throw new AppException(INFRASTRUCTURE.ERR_RECORD_CHANGED).arg(meta.entityName);
      }
      set(dtls, "versionNo", stored + 1);
    }
    List<String> keyNames = new ArrayList<>();
    for (Field f : Sql.columns(key.getClass())) {
      keyNames.add(f.getName());
    }
    StringBuilder sql = new StringBuilder("UPDATE " + meta.entityName + " SET ");
    List<Object> params = new ArrayList<>();
    for (Field f : Sql.columns(dtls.getClass())) {
      if (!keyNames.contains(f.getName())) {
        sql.append(params.isEmpty() ? "" : ", ").append(f.getName()).append(" = ?");
        params.add(get(dtls, f.getName()));
      }
    }
    params.addAll(keyParams);
    return update(sql + where, params) == 0 ? notFound(nfi, key) : null;
  }

  /** readmulti, nkreadmulti, nsmulti: every row goes to op until it returns false or its maximum. */
  @SuppressWarnings("unchecked")
  public void execute(NotFoundIndicator nfi, Object key, ReadmultiOperation<?> op, boolean unused)
    throws AppException, InformationalException {
    Query q;
    if ("nsmulti".equals(meta.opKind)) {
      q = new Query(meta.sql, key, meta.resultClass);
    } else {
      q = new Query(meta.resultClass);
      if (meta.whereClause != null) {
        Query w = new Query(meta.whereClause, key, null);
        q.sql += " WHERE " + w.sql;
        q.params.addAll(w.params);
      } else {
        q.sql += keyWhere(key, q.params);
      }
      if (meta.orderClause != null) {
        q.sql += " ORDER BY " + meta.orderClause;
      }
    }
    int max = op.getMaximum();
    int n = 0;
    for (Object row : q.run()) {
      if (max > 0 && n++ >= max || !((ReadmultiOperation<Object>) op).operation(row)) {
        break;
      }
    }
  }

  private void insert(Object dtls) {
    if (meta.keyFieldName != null && !meta.keyFieldName.isEmpty()
      && ((Number) get(dtls, meta.keyFieldName)).longValue() == 0L) {
      set(dtls, meta.keyFieldName, UniqueID.nextUniqueID());
    }
    if (meta.optimisticLock) {
      set(dtls, "versionNo", 1);
    }
    Sql.insert(meta.entityName, dtls);
  }

  private Object single(NotFoundIndicator nfi, Object key, List<Object> rows) {
    if (rows.isEmpty()) {
      return notFound(nfi, key);
    }
    if (rows.size() > 1) {
      throw new MultipleRecordException(meta.entityName + "." + meta.opName + ": " + rows.size()
        + " records for " + key);
    }
    if (nfi != null) {
      nfi.setNotFound(false);
    }
    return rows.get(0);
  }

  private Object notFound(NotFoundIndicator nfi, Object key) {
    if (nfi == null) {
      throw new RecordNotFoundException(meta.entityName + "." + meta.opName + ": no record for " + key);
    }
    nfi.setNotFound(true);
    return null;
  }

  /** " WHERE f1 = ? AND ..." over the key struct's fields, empty without a key. */
  private static String keyWhere(Object key, List<Object> params) {
    StringBuilder sb = new StringBuilder();
    if (key != null) {
      for (Field f : Sql.columns(key.getClass())) {
        sb.append(sb.length() == 0 ? " WHERE " : " AND ").append(f.getName()).append(" = ?");
        params.add(get(key, f.getName()));
      }
    }
    return sb.toString();
  }

  private static int update(String sql, List<Object> params) {
    return Sql.update(sql, params.toArray());
  }

  /** A SELECT with its parameters and the result fields its columns go to, in order. */
  private final class Query {

    String sql;
    final List<Object> params = new ArrayList<>();
    final List<Field> into = new ArrayList<>();
    final Class<?> type;

    /** Generated: all columns of the result struct. */
    Query(Class<?> type) {
      this.type = type;
      StringBuilder sb = new StringBuilder();
      for (Field f : Sql.columns(type)) {
        sb.append(into.isEmpty() ? "" : ", ").append(f.getName());
        into.add(f);
      }
      sql = "SELECT " + sb + " FROM " + meta.entityName;
    }

    /** Given SQL: INTO list cut, :name binds taken from arg's fields, trailing ; dropped. */
    Query(String given, Object arg, Class<?> type) {
      this.type = type;
      Matcher m = INTO.matcher(given);
      if (m.find() && type != null) {
        for (String name : m.group(1).split(",")) {
          into.add(field(type, name.trim().substring(1)));
        }
        given = given.substring(0, m.start()) + " " + given.substring(m.end());
      }
      StringBuilder sb = new StringBuilder();
      boolean quoted = false;
      for (int i = 0; i < given.length(); i++) {
        char c = given.charAt(i);
        quoted ^= c == '\'';
        if (c == ':' && !quoted && i + 1 < given.length()
          && Character.isJavaIdentifierStart(given.charAt(i + 1))) {
          int end = i + 1;
          while (end < given.length() && Character.isJavaIdentifierPart(given.charAt(end))) {
            end++;
          }
          params.add(get(arg, given.substring(i + 1, end)));
          sb.append('?');
          i = end - 1;
        } else {
          sb.append(c);
        }
      }
      sql = sb.toString().trim().replaceAll(";$", "");
    }

    List<Object> run() {
      return new ArrayList<Object>(Sql.structs(type, into, sql, params.toArray()));
    }
  }

  private static Field field(Class<?> type, String name) {
    try {
      return type.getField(name);
    } catch (NoSuchFieldException e) {
      throw new AppRuntimeException("No field " + name + " in " + type.getName());
    }
  }

  private static Object get(Object struct, String name) {
    if (struct == null) {
      throw new AppRuntimeException("No argument for :" + name);
    }
    try {
      return field(struct.getClass(), name).get(struct);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static void set(Object struct, String name, Object value) {
    try {
      Field f = field(struct.getClass(), name);
      f.set(struct, Sql.value(f.getType(), value));
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }
}
