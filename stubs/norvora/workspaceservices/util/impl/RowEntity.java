// Stand-in helper: base of the outside entity stand-ins kept as one row of a stand-in table.
package norvora.workspaceservices.util.impl;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;
import norvora.util.internal.Sql;

public abstract class RowEntity {

  protected final Map<String, Object> row;
  private final String table;
  private final String key;

  protected RowEntity(String table, String key, Map<String, Object> row) {
    this.table = table;
    this.key = key;
    this.row = row == null ? Rows.newRow() : row;
  }

  public Long getID() {
    return lng(key);
  }

  public int getVersionNo() {
    return (int) lng("versionNo");
  }

  public void insert() {
    if (lng(key) == 0L) {
      row.put(key, UniqueID.nextUniqueID());
    }
    row.put("versionNo", 1);
    Rows.insert(table, row);
  }

  public void modify(Integer versionNo) {
    Map<String, Object> stored = Rows.get(table, key, getID());
    if (versionNo != null && ((Number) stored.get("versionNo")).intValue() != versionNo) {
      throw new AppRuntimeException(table + " " + getID() + " was changed by another user");
    }
    row.put("versionNo", getVersionNo() + 1);
    Rows.update(table, key, row);
  }

  public void remove() {
    Sql.update("DELETE FROM " + table + " WHERE " + key + "=?", getID());
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && ((RowEntity) o).getID().equals(getID());
  }

  @Override
  public int hashCode() {
    return getID().hashCode();
  }

  protected void set(String column, Object value) {
    row.put(column, value);
  }

  protected String str(String column) {
    return Rows.str(row, column);
  }

  protected long lng(String column) {
    return Rows.lng(row, column);
  }

  protected boolean bool(String column) {
    return Rows.bool(row, column);
  }

  protected Date date(String column) {
    return Rows.date(row, column);
  }

  protected DateTime dateTime(String column) {
    return Rows.dateTime(row, column);
  }

  /** Rows of a table as entities. */
  public static <E> List<E> list(Function<Map<String, Object>, E> make, String sql, Object... args) {
    return Rows.list(sql, args).stream().map(make).collect(java.util.stream.Collectors.toList());
  }

  /** The first row as an entity, or null. */
  public static <E> E first(Function<Map<String, Object>, E> make, String sql, Object... args) {
    Map<String, Object> r = Rows.first(sql, args);
    return r == null ? null : make.apply(r);
  }
}
