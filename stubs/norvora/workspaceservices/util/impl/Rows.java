// Stand-in helper: plain JDBC access to the stand-in database for the outside service stand-ins.
package norvora.workspaceservices.util.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ReaderDAO;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

public final class Rows {

  private Rows() {
  }

  public static Map<String, Object> newRow() {
    return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  }

  public static List<Map<String, Object>> list(String sql, Object... args) {
    Connection c = Database.connection();
    try (PreparedStatement ps = c.prepareStatement(sql)) {
      for (int i = 0; i < args.length; i++) {
        ps.setObject(i + 1, toSql(args[i]));
      }
      List<Map<String, Object>> rows = new ArrayList<>();
      try (ResultSet rs = ps.executeQuery()) {
        ResultSetMetaData md = rs.getMetaData();
        while (rs.next()) {
          Map<String, Object> row = newRow();
          for (int i = 1; i <= md.getColumnCount(); i++) {
            row.put(md.getColumnLabel(i), fromSql(rs.getObject(i)));
          }
          rows.add(row);
        }
      }
      return rows;
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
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

  public static int exec(String sql, Object... args) {
    try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
      for (int i = 0; i < args.length; i++) {
        ps.setObject(i + 1, toSql(args[i]));
      }
      return ps.executeUpdate();
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  public static void insert(String table, Map<String, Object> row) {
    StringBuilder q = new StringBuilder();
    for (int i = 0; i < row.size(); i++) {
      q.append(i == 0 ? "?" : ",?");
    }
    exec("INSERT INTO " + table + " (" + String.join(",", row.keySet()) + ") VALUES (" + q + ")",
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
    exec("UPDATE " + table + " SET " + set + " WHERE " + key + "=?", args.toArray());
  }

  /** Copies the row's columns into the struct's public fields of the same name. */
  public static <T> T fill(T struct, Map<String, Object> row) {
    for (Field f : struct.getClass().getFields()) {
      Object v = row.get(f.getName());
      if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || v == null) {
        continue;
      }
      try {
        Class<?> t = f.getType();
        if (t == long.class || t == Long.class) {
          v = ((Number) v).longValue();
        } else if (t == int.class || t == Integer.class) {
          v = ((Number) v).intValue();
        } else if (t == short.class || t == Short.class) {
          v = ((Number) v).shortValue();
        } else if (t == double.class) {
          v = ((Number) v).doubleValue();
        } else if (t == String.class) {
          v = v.toString();
        } else if (t == Date.class && v instanceof DateTime) {
          v = new Date((DateTime) v);
        }
        f.set(struct, v);
      } catch (IllegalAccessException | ClassCastException e) {
        throw new AppRuntimeException(e);
      }
    }
    return struct;
  }

  public static String str(Map<String, Object> row, String column) {
    Object v = row.get(column);
    return v == null ? "" : v.toString();
  }

  public static long lng(Map<String, Object> row, String column) {
    Object v = row.get(column);
    return v == null ? 0L : ((Number) v).longValue();
  }

  public static boolean bool(Map<String, Object> row, String column) {
    return Boolean.TRUE.equals(row.get(column));
  }

  public static Date date(Map<String, Object> row, String column) {
    Object v = row.get(column);
    return v instanceof DateTime ? new Date((DateTime) v) : v == null ? Date.kZeroDate : (Date) v;
  }

  public static DateTime dateTime(Map<String, Object> row, String column) {
    Object v = row.get(column);
    return v instanceof Date ? ((Date) v).getDateTime() : v == null ? DateTime.kZeroDateTime : (DateTime) v;
  }

  /** One of the portal's own services, named here as the stubs build without them. */
  public static Object ownService(String className) {
    try {
      return GuiceWrapper.getInjector().getInstance(Class.forName(className));
    } catch (ClassNotFoundException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Reads one of the portal's own records by id through its DAO. */
  @SuppressWarnings("unchecked")
  public static <T> T own(String daoClassName, long id) {
    return (T) ((ReaderDAO<Long, ?>) ownService(daoClassName)).get(id);
  }

  /** Calls a public method of one of the portal's own objects by name. */
  public static Object call(Object target, String method, Object... args) {
    for (java.lang.reflect.Method m : target.getClass().getMethods()) {
      if (m.getName().equals(method) && m.getParameterCount() == args.length) {
        try {
          m.setAccessible(true);
          return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
          throw new AppRuntimeException(e);
        }
      }
    }
    throw new AppRuntimeException(target.getClass().getName() + "." + method);
  }

  static Object toSql(Object v) {
    if (v instanceof Date) {
      return ((Date) v).isZero() ? null : new java.sql.Date(((Date) v).asLong());
    } else if (v instanceof DateTime) {
      return ((DateTime) v).isZero() ? null : new java.sql.Timestamp(((DateTime) v).asLong());
    } else if (v instanceof Blob) {
      return ((Blob) v).copyBytes();
    }
    return v;
  }

  static Object fromSql(Object v) throws SQLException {
    if (v instanceof java.sql.Timestamp) {
      return new DateTime(((java.sql.Timestamp) v).getTime());
    } else if (v instanceof java.sql.Date) {
      return new Date(((java.sql.Date) v).getTime());
    } else if (v instanceof java.sql.Blob) {
      java.sql.Blob b = (java.sql.Blob) v;
      return new Blob(b.getBytes(1, (int) b.length()));
    } else if (v instanceof java.sql.Clob) {
      java.sql.Clob b = (java.sql.Clob) v;
      return b.getSubString(1, (int) b.length());
    }
    return v;
  }
}
