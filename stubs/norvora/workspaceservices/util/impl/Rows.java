// Stand-in helper: plain JDBC access to the stand-in database for the outside service stand-ins.
package norvora.workspaceservices.util.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

public final class Rows {

  private Rows() {
  }

  public static Map<String, Object> newRow() {
    return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  }

  /** Rows of a query, TIMESTAMP as DateTime, DATE as Date and BLOB as Blob. */
  public static List<Map<String, Object>> list(String sql, Object... args) {
    List<Map<String, Object>> rows = Sql.rows(sql, args);
    rows.forEach(row -> row.replaceAll((column, v) -> Sql.value(v instanceof java.sql.Timestamp
      ? DateTime.class : v instanceof java.sql.Date ? Date.class : v instanceof byte[] ? Blob.class
      : Object.class, v)));
    return rows;
  }

  /** The first row, or null. */
  public static Map<String, Object> first(String sql, Object... args) {
    List<Map<String, Object>> rows = list(sql, args);
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** The row of a table by its key column; RecordNotFoundException if none. */
  public static Map<String, Object> get(String table, String key, long id) {
    Map<String, Object> row = first("SELECT * FROM " + table + " WHERE " + key + "=?", id);
    if (row == null) {
      throw new RecordNotFoundException(table + " " + id);
    }
    return row;
  }

  public static void insert(String table, Map<String, Object> row) {
    StringBuilder q = new StringBuilder();
    for (int i = 0; i < row.size(); i++) {
      q.append(i == 0 ? "?" : ",?");
    }
    Sql.update("INSERT INTO " + table + " (" + String.join(",", row.keySet()) + ") VALUES (" + q + ")",
      row.values().toArray());
  }

  public static void update(String table, String key, Map<String, Object> row) {
    StringBuilder set = new StringBuilder();
    List<Object> args = new ArrayList<>();
    for (Map.Entry<String, Object> e : row.entrySet()) {
      if (!e.getKey().equalsIgnoreCase(key)) {
        set.append(set.length() == 0 ? "" : ",").append(e.getKey()).append("=?");
        args.add(e.getValue());
      }
    }
    args.add(row.get(key));
    Sql.update("UPDATE " + table + " SET " + set + " WHERE " + key + "=?", args.toArray());
  }

  /** Copies the row's columns into the struct's public fields of the same name. */
  public static <T> T fill(T struct, Map<String, Object> row) {
    for (Field f : struct.getClass().getFields()) {
      Object v = row.get(f.getName());
      if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || v == null) {
        continue;
      }
      try {
        f.set(struct, Sql.value(f.getType(), v));
      } catch (IllegalAccessException | ClassCastException e) {
        throw new AppRuntimeException(e);
      }
    }
    return struct;
  }

  public static String str(Map<String, Object> row, String column) {
    return (String) Sql.value(String.class, row.get(column));
  }

  public static long lng(Map<String, Object> row, String column) {
    return (Long) Sql.value(long.class, row.get(column));
  }

  public static boolean bool(Map<String, Object> row, String column) {
    return Boolean.TRUE.equals(row.get(column));
  }

  public static Date date(Map<String, Object> row, String column) {
    return (Date) Sql.value(Date.class, row.get(column));
  }

  public static DateTime dateTime(Map<String, Object> row, String column) {
    return (DateTime) Sql.value(DateTime.class, row.get(column));
  }
}
