// Stand-in helper for the outside record wrappers: one row of a stand-in table, read and written
// on the thread's database connection with parameters.
package norvora.piwrapper.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.UniqueID;

public abstract class Row {

  private final String table;
  private final String key;
  private final Map<String, Object> values = new HashMap<>();
  private boolean loaded = true;

  protected Row(String table, String key) {
    this.table = table;
    this.key = key;
  }

  /** Rows of a query, columns by upper-case name. */
  public static List<Map<String, Object>> query(String sql, Object... args) {
    try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
      for (int i = 0; i < args.length; i++) {
        ps.setObject(i + 1, jdbc(args[i]));
      }
      List<Map<String, Object>> rows = new ArrayList<>();
      try (ResultSet rs = ps.executeQuery()) {
        ResultSetMetaData md = rs.getMetaData();
        while (rs.next()) {
          Map<String, Object> row = new HashMap<>();
          for (int c = 1; c <= md.getColumnCount(); c++) {
            Object v = rs.getObject(c);
            if (v instanceof java.sql.Blob) {
              v = ((java.sql.Blob) v).getBytes(1, (int) ((java.sql.Blob) v).length());
            } else if (v instanceof java.sql.Clob) {
              v = ((java.sql.Clob) v).getSubString(1, (int) ((java.sql.Clob) v).length());
            }
            row.put(md.getColumnLabel(c).toUpperCase(Locale.ROOT), v);
          }
          rows.add(row);
        }
      }
      return rows;
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Runs an insert, update or delete; the count of rows changed. */
  public static int execute(String sql, Object... args) {
    try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
      for (int i = 0; i < args.length; i++) {
        ps.setObject(i + 1, jdbc(args[i]));
      }
      return ps.executeUpdate();
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static Object jdbc(Object v) {
    if (v instanceof Date) {
      return ((Date) v).isZero() ? null : new java.sql.Date(((Date) v).asLong());
    } else if (v instanceof DateTime) {
      return ((DateTime) v).isZero() ? null : new java.sql.Timestamp(((DateTime) v).asLong());
    } else if (v instanceof Money) {
      return ((Money) v).getValue();
    } else if (v instanceof Blob) {
      return ((Blob) v).copyBytes();
    }
    return v;
  }

  /** Each row of a query as a new wrapper. */
  public static <T extends Row> List<T> list(Supplier<T> type, String sql, Object... args) {
    List<T> list = new ArrayList<>();
    for (Map<String, Object> row : query(sql, args)) {
      T t = type.get();
      ((Row) t).values.putAll(row);
      list.add(t);
    }
    return list;
  }

  /** The first row of a query, or null. */
  public static <T extends Row> T first(Supplier<T> type, String sql, Object... args) {
    List<T> list = list(type, sql, args);
    return list.isEmpty() ? null : list.get(0);
  }

  /** The row of the table with this key; RecordNotFoundException if there is none. */
  public static <T extends Row> T get(Supplier<T> type, Object id) {
    T t = ref(type, id);
    ((Row) t).load();
    return t;
  }

  /** A wrapper of the row with this key, read when first used (RecordNotFoundException then). */
  public static <T extends Row> T ref(Supplier<T> type, Object id) {
    T t = type.get();
    Row r = t;
    r.set(r.key, id);
    r.loaded = false;
    return t;
  }

  private void load() {
    List<Map<String, Object>> rows =
      query("SELECT * FROM " + table + " WHERE " + key + " = ?", values.get(upper(key)));
    if (rows.isEmpty()) {
      throw new RecordNotFoundException(table + " " + values.get(upper(key)));
    }
    values.putAll(rows.get(0));
    loaded = true;
  }

  public Long getID() {
    Object v = values.get(upper(key));
    return v == null ? null : ((Number) v).longValue();
  }

  private static String upper(String column) {
    return column.toUpperCase(Locale.ROOT);
  }

  public void insert() {
    if (getID() == null) {
      set(key, UniqueID.nextUniqueID());
    }
    List<Object> args = new ArrayList<>(values.values());
    execute("INSERT INTO " + table + " (" + String.join(", ", values.keySet()) + ") VALUES ("
      + String.join(", ", java.util.Collections.nCopies(args.size(), "?")) + ")", args.toArray());
  }

  public void remove() {
    if (execute("DELETE FROM " + table + " WHERE " + key + " = ?", getID()) == 0) {
      throw new RecordNotFoundException(table + " " + getID());
    }
  }

  protected void set(String column, Object value) {
    values.put(upper(column), jdbc(value));
  }

  protected Object val(String column) {
    if (!loaded) {
      load();
    }
    Object v = values.get(upper(column));
    return v instanceof Integer ? Long.valueOf((Integer) v) : v;
  }

  protected String str(String column) {
    Object v = val(column);
    return v == null ? "" : v.toString();
  }

  protected long lng(String column) {
    Object v = val(column);
    return v == null ? 0L : ((Number) v).longValue();
  }

  protected int num(String column) {
    return (int) lng(column);
  }

  protected double dbl(String column) {
    Object v = val(column);
    return v == null ? 0.0 : ((Number) v).doubleValue();
  }

  protected boolean bool(String column) {
    return Boolean.TRUE.equals(val(column));
  }

  protected Money money(String column) {
    return new Money(dbl(column));
  }

  protected Date date(String column) {
    Object v = val(column);
    return v == null ? Date.kZeroDate : new Date(((java.util.Date) v).getTime());
  }

  protected DateTime dateTime(String column) {
    Object v = val(column);
    return v == null ? DateTime.kZeroDateTime : new DateTime(((java.util.Date) v).getTime());
  }

  protected Blob blob(String column) {
    Object v = val(column);
    return v == null ? Blob.kEmptyBlob : new Blob((byte[]) v);
  }
}
