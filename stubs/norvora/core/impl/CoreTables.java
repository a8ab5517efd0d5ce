// Stand-in helper for the core entities: their records live in tables of the stand-in database,
// columns named as the struct fields; values always go in as JDBC parameters.
package norvora.core.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.NotFoundIndicator;

public final class CoreTables {

  private CoreTables() {
  }

  /** The public instance fields of a struct that hold plain values (not nested structs or lists). */
  private static Map<String, Field> columns(Class<?> type) {
    final Map<String, Field> result = new LinkedHashMap<>();
    for (Field f : type.getFields()) {
      final Class<?> t = f.getType();
      if (!Modifier.isStatic(f.getModifiers()) && (t.isPrimitive() || t == String.class
        || t == Date.class || t == DateTime.class || t == Money.class || t == Blob.class)) {
        result.put(f.getName(), f);
      }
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

  private static Object jdbc(Object v) {
    if (v instanceof Date) {
      return ((Date) v).isZero() ? null : new java.sql.Date(((Date) v).asLong());
    } else if (v instanceof DateTime) {
      return ((DateTime) v).isZero() ? null : new Timestamp(((DateTime) v).asLong());
    } else if (v instanceof Money) {
      return BigDecimal.valueOf(((Money) v).getValue());
    } else if (v instanceof Blob) {
      return ((Blob) v).copyBytes();
    }
    return v;
  }

  private static Object value(Class<?> t, Object v) throws SQLException {
    if (v instanceof java.sql.Blob) {
      v = ((java.sql.Blob) v).getBytes(1, (int) ((java.sql.Blob) v).length());
    } else if (v instanceof Clob) {
      v = ((Clob) v).getSubString(1, (int) ((Clob) v).length());
    }
    if (t == String.class) {
      return v == null ? "" : v.toString();
    } else if (t == Date.class) {
      return v == null ? Date.kZeroDate : new Date(((java.util.Date) v).getTime());
    } else if (t == DateTime.class) {
      return v == null ? DateTime.kZeroDateTime : new DateTime(((java.util.Date) v).getTime());
    } else if (t == Money.class) {
      return v == null ? Money.kZeroMoney : new Money(((Number) v).doubleValue());
    } else if (t == Blob.class) {
      return v == null ? Blob.kEmptyBlob : new Blob((byte[]) v);
    } else if (t == boolean.class) {
      return v != null && (Boolean) v;
    } else if (v == null) {
      v = 0;
    }
    final Number n = (Number) v;
    if (t == long.class) {
      return n.longValue();
    } else if (t == int.class) {
      return n.intValue();
    } else if (t == short.class) {
      return n.shortValue();
    }
    return n.doubleValue();
  }

  private static PreparedStatement prepare(String sql, List<?> args) throws SQLException {
    final PreparedStatement ps = Database.connection().prepareStatement(sql);
    for (int i = 0; i < args.size(); i++) {
      ps.setObject(i + 1, jdbc(args.get(i)));
    }
    return ps;
  }

  /** Runs a select; each row goes into a new struct of the type, columns matched to fields by name. */
  public static <T> List<T> query(Class<T> type, String sql, Object... args) {
    final Map<String, Field> fields = new LinkedHashMap<>();
    for (Map.Entry<String, Field> e : columns(type).entrySet()) {
      fields.put(e.getKey().toUpperCase(Locale.ROOT), e.getValue());
    }
    try (PreparedStatement ps = prepare(sql, List.of(args)); ResultSet rs = ps.executeQuery()) {
      final ResultSetMetaData md = rs.getMetaData();
      final List<T> rows = new ArrayList<>();
      while (rs.next()) {
        final T row = type.getDeclaredConstructor().newInstance();
        for (int c = 1; c <= md.getColumnCount(); c++) {
          final Field f = fields.get(md.getColumnLabel(c).toUpperCase(Locale.ROOT));
          if (f != null) {
            f.set(row, value(f.getType(), rs.getObject(c)));
          }
        }
        rows.add(row);
      }
      return rows;
    } catch (SQLException | ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Runs an insert, update or delete; returns the row count. */
  public static int execute(String sql, Object... args) {
    try (PreparedStatement ps = prepare(sql, List.of(args))) {
      return ps.executeUpdate();
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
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
    return query(type, "SELECT * FROM " + table + (where.isEmpty() ? "" : " WHERE " + where),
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
    final List<T> rows = query(type, sql, args);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException("No record for: " + sql);
    }
    return rows.get(0);
  }

  public static void insert(String table, Object dtls) {
    final StringBuilder names = new StringBuilder();
    final StringBuilder marks = new StringBuilder();
    final List<Object> args = new ArrayList<>();
    for (Field f : columns(dtls.getClass()).values()) {
      names.append(args.isEmpty() ? "" : ", ").append(f.getName());
      marks.append(args.isEmpty() ? "?" : ", ?");
      args.add(get(f, dtls));
    }
    execute("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", args.toArray());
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
    if (execute("UPDATE " + table + " SET " + set + " WHERE " + where, args.toArray()) == 0) {
      throw new RecordNotFoundException(table + " not found: " + key);
    }
  }

  public static void remove(String table, Object key) {
    final List<Object> args = new ArrayList<>();
    final String where = where(key, args);
    if (execute("DELETE FROM " + table + " WHERE " + where, args.toArray()) == 0) {
      throw new RecordNotFoundException(table + " not found: " + key);
    }
  }
}
