// Stand-in helper for the platform services that keep their records in the stand-in database:
// parameterised statements on the thread's connection (norvora.util.dataaccess.Database) and the
// one mapping between the platform's value types and JDBC values, used by all stand-in tables.
package norvora.util.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

public final class Sql {

  /** Makes one result of the current row. */
  public interface Reader<R> {
    R read(ResultSet rs) throws SQLException, ReflectiveOperationException;
  }

  private Sql() {
  }

  /** Runs an INSERT/UPDATE/DELETE/MERGE; returns the row count. */
  public static int update(String sql, Object... args) {
    try (PreparedStatement ps = prepare(sql, args)) {
      return ps.executeUpdate();
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Inserts a row of the struct's column fields into the table. */
  public static void insert(String table, Object dtls) {
    StringBuilder names = new StringBuilder();
    StringBuilder marks = new StringBuilder();
    List<Object> args = new ArrayList<>();
    try {
      for (Field f : columns(dtls.getClass())) {
        names.append(args.isEmpty() ? "" : ", ").append(f.getName());
        marks.append(args.isEmpty() ? "?" : ", ?");
        args.add(f.get(dtls));
      }
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    update("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", args.toArray());
  }

  /** Runs a SELECT; each row as the reader makes it. */
  public static <R> List<R> select(Reader<R> reader, String sql, Object... args) {
    List<R> rows = new ArrayList<>();
    try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
      while (rs.next()) {
        rows.add(reader.read(rs));
      }
    } catch (SQLException | ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    return rows;
  }

  /** Runs a SELECT; each row as its column values (BLOB columns as Blob). */
  public static List<Object[]> query(String sql, Object... args) {
    return select(rs -> {
      Object[] row = new Object[rs.getMetaData().getColumnCount()];
      for (int i = 0; i < row.length; i++) {
        boolean blob = rs.getMetaData().getColumnType(i + 1) == Types.BLOB;
        row[i] = blob ? value(Blob.class, rs.getObject(i + 1)) : rs.getObject(i + 1);
      }
      return row;
    }, sql, args);
  }

  /** Runs a SELECT; each row as column label (any case) to value, BLOB as bytes and CLOB as text. */
  public static List<Map<String, Object>> rows(String sql, Object... args) {
    return select(rs -> {
      Map<String, Object> row = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
      for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
        row.put(rs.getMetaData().getColumnLabel(i), plain(rs.getObject(i)));
      }
      return row;
    }, sql, args);
  }

  /** Runs a SELECT; each row into a new struct: column i to into[i], or with into null by name. */
  public static <T> List<T> structs(Class<T> type, List<Field> into, String sql, Object... args) {
    Map<String, Field> named = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    for (Field f : into == null ? columns(type) : new ArrayList<Field>()) {
      named.put(f.getName(), f);
    }
    return select(rs -> {
      T row = type.getDeclaredConstructor().newInstance();
      int n = into == null ? rs.getMetaData().getColumnCount() : into.size();
      for (int c = 1; c <= n; c++) {
        Field f = into == null ? named.get(rs.getMetaData().getColumnLabel(c)) : into.get(c - 1);
        if (f != null) {
          f.set(row, value(f.getType(), rs.getObject(c)));
        }
      }
      return row;
    }, sql, args);
  }

  /** The public instance fields of a struct that are columns (nested structs and lists are not). */
  public static List<Field> columns(Class<?> type) {
    List<Field> list = new ArrayList<>();
    for (Field f : type == null ? new Field[0] : type.getFields()) {
      Class<?> t = f.getType();
      if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
        && (t.isPrimitive() || t == String.class || t == Date.class || t == DateTime.class
          || t == Money.class || t == Blob.class || t == Long.class || t == Integer.class
          || t == Boolean.class)) {
        list.add(f);
      }
    }
    return list;
  }

  /** A value as a statement parameter: zero Date/DateTime as NULL, Money as double, Blob as bytes. */
  public static Object jdbc(Object v) {
    if (v instanceof Date) {
      return ((Date) v).isZero() ? null : new java.sql.Date(((Date) v).asLong());
    } else if (v instanceof DateTime) {
      return ((DateTime) v).isZero() ? null : new Timestamp(((DateTime) v).asLong());
    } else if (v instanceof Money) {
      return ((Money) v).getValue();
    } else if (v instanceof Blob) {
      return ((Blob) v).copyBytes();
    }
    return v;
  }

  /**
   * A column value (or platform value) as type t. NULL is "", the zero Date/DateTime/Money, the empty
   * Blob, false or 0 (null for a wrapper type).
   */
  public static Object value(Class<?> t, Object v) {
    v = plain(v);
    if (t == String.class) {
      return v == null ? "" : v.toString();
    } else if (t == Date.class) {
      return v == null ? Date.kZeroDate : new Date(millis(v));
    } else if (t == DateTime.class) {
      return v == null ? DateTime.kZeroDateTime : new DateTime(millis(v));
    } else if (t == Money.class) {
      return v == null ? Money.kZeroMoney
        : v instanceof Money ? v : new Money(((Number) v).doubleValue());
    } else if (t == Blob.class) {
      return v == null ? Blob.kEmptyBlob : v instanceof Blob ? v : new Blob((byte[]) v);
    } else if (t == boolean.class || t == Boolean.class) {
      return v == null && t == Boolean.class ? null : Boolean.TRUE.equals(v);
    } else if (v == null && !t.isPrimitive()) {
      return null;
    } else if (v == null) {
      v = 0;
    }
    if (t == long.class || t == Long.class) {
      return ((Number) v).longValue();
    } else if (t == int.class || t == Integer.class) {
      return ((Number) v).intValue();
    } else if (t == short.class || t == Short.class) {
      return ((Number) v).shortValue();
    } else if (t == double.class || t == Double.class) {
      return ((Number) v).doubleValue();
    }
    return v;
  }

  private static long millis(Object v) {
    return v instanceof Date ? ((Date) v).asLong()
      : v instanceof DateTime ? ((DateTime) v).asLong() : ((java.util.Date) v).getTime();
  }

  /** BLOB read as bytes, CLOB as text. */
  private static Object plain(Object v) {
    try {
      if (v instanceof java.sql.Blob) {
        return ((java.sql.Blob) v).getBytes(1, (int) ((java.sql.Blob) v).length());
      } else if (v instanceof Clob) {
        return ((Clob) v).getSubString(1, (int) ((Clob) v).length());
      }
      return v;
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static PreparedStatement prepare(String sql, Object[] args) throws SQLException {
    PreparedStatement ps = Database.connection().prepareStatement(sql);
    for (int i = 0; i < args.length; i++) {
      ps.setObject(i + 1, jdbc(args[i]));
    }
    return ps;
  }
}
