// Stand-in helper for the core entities: their records live in tables of the stand-in database,
// columns named as the struct fields; values always go in as JDBC parameters.
package norvora.core.impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;
import norvora.util.type.NotFoundIndicator;

public final class CoreTables {

  private CoreTables() {
  }

  /** The public instance fields of a struct that hold plain values (not nested structs or lists). */
  private static Map<String, Field> columns(Class<?> type) {
    final Map<String, Field> result = new LinkedHashMap<>();
    for (Field f : Sql.columns(type)) {
      result.put(f.getName(), f);
    }
    return result;
  }

  private static Object get(Field f, Object o) {
    try {
      return f.get(o);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** "a = ? AND b = ?" over the key's fields, their values added to args. */
  private static String where(Object key, List<Object> args) {
    final StringBuilder sb = new StringBuilder();
    for (Field f : columns(key.getClass()).values()) {
      sb.append(sb.length() == 0 ? "" : " AND ").append(f.getName()).append(" = ?");
      args.add(get(f, key));
    }
    return sb.toString();
  }

  /** All rows whose columns equal the key's fields. */
  public static <T> List<T> search(String table, Object key, Class<T> type) {
    final List<Object> args = new ArrayList<>();
    final String where = where(key, args);
    return Sql.structs(type, null, "SELECT * FROM " + table + (where.isEmpty() ? "" : " WHERE " + where),
      args.toArray());
  }

  /** The one row with the key; not found throws RecordNotFoundException. */
  public static <T> T read(String table, Object key, Class<T> type) {
    final List<T> rows = search(table, key, type);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException(table + " not found: " + key);
    }
    return rows.get(0);
  }

  /** The one row with the key, or a new empty struct and the indicator set when there is none. */
  public static <T> T read(NotFoundIndicator notFound, String table, Object key, Class<T> type) {
    final List<T> rows = search(table, key, type);
    notFound.setNotFound(rows.isEmpty());
    if (rows.isEmpty()) {
      try {
        return type.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return rows.get(0);
  }

  /** The first row of a select, or RecordNotFoundException. */
  public static <T> T first(Class<T> type, String sql, Object... args) {
    final List<T> rows = Sql.structs(type, null, sql, args);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException("No record for: " + sql);
    }
    return rows.get(0);
  }

  /** Writes the struct's fields (the key's own fields excluded) to the row with the key. */
  public static void modify(String table, Object key, Object dtls) {
    final Map<String, Field> keyFields = columns(key.getClass());
    final StringBuilder set = new StringBuilder();
    final List<Object> args = new ArrayList<>();
    for (Field f : columns(dtls.getClass()).values()) {
      if (!keyFields.containsKey(f.getName())) {
        set.append(args.isEmpty() ? "" : ", ").append(f.getName()).append(" = ?");
        args.add(get(f, dtls));
      }
    }
    final String where = where(key, args);
    if (Sql.update("UPDATE " + table + " SET " + set + " WHERE " + where, args.toArray()) == 0) {
      throw new RecordNotFoundException(table + " not found: " + key);
    }
  }

  public static void remove(String table, Object key) {
    final List<Object> args = new ArrayList<>();
    final String where = where(key, args);
    if (Sql.update("DELETE FROM " + table + " WHERE " + where, args.toArray()) == 0) {
      throw new RecordNotFoundException(table + " not found: " + key);
    }
  }
}
