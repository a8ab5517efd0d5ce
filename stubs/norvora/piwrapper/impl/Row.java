// Stand-in helper for the outside record wrappers: one row of a stand-in table, read and written
// on the thread's database connection with parameters.
package norvora.piwrapper.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.UniqueID;
import norvora.workspaceservices.util.impl.Rows;

public abstract class Row {

  private final String table;
  private final String key;
  private final Map<String, Object> values = new HashMap<>();
  private boolean loaded = true;

  protected Row(String table, String key) {
    this.table = table;
    this.key = key;
  }

  /** Each row of a query as a new wrapper. */
  public static <T extends Row> List<T> list(Supplier<T> type, String sql, Object... args) {
    List<T> list = new ArrayList<>();
    for (Map<String, Object> row : Sql.rows(sql, args)) {
      T t = type.get();
      ((Row) t).putAll(row);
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
      Sql.rows("SELECT * FROM " + table + " WHERE " + key + " = ?", values.get(upper(key)));
    if (rows.isEmpty()) {
      throw new RecordNotFoundException(table + " " + values.get(upper(key)));
    }
    putAll(rows.get(0));
    loaded = true;
  }

  private void putAll(Map<String, Object> row) {
    row.forEach((column, v) -> values.put(upper(column), v));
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
    Rows.insert(table, values);
  }

  public void remove() {
    if (Sql.update("DELETE FROM " + table + " WHERE " + key + " = ?", getID()) == 0) {
      throw new RecordNotFoundException(table + " " + getID());
    }
  }

  protected void set(String column, Object value) {
    values.put(upper(column), Sql.jdbc(value));
  }

  protected Object val(String column) {
    if (!loaded) {
      load();
    }
    Object v = values.get(upper(column));
    return v instanceof Integer ? Long.valueOf((Integer) v) : v;
  }

  protected String str(String column) {
    return (String) Sql.value(String.class, val(column));
  }

  protected long lng(String column) {
    return (Long) Sql.value(long.class, val(column));
  }

  protected int num(String column) {
    return (int) lng(column);
  }

  protected double dbl(String column) {
    return (Double) Sql.value(double.class, val(column));
  }

  protected boolean bool(String column) {
    return Boolean.TRUE.equals(val(column));
  }

  protected Money money(String column) {
    return new Money(dbl(column));
  }

  protected Date date(String column) {
    return (Date) Sql.value(Date.class, val(column));
  }

  protected DateTime dateTime(String column) {
    return (DateTime) Sql.value(DateTime.class, val(column));
  }

  protected Blob blob(String column) {
    return (Blob) Sql.value(Blob.class, val(column));
  }
}
