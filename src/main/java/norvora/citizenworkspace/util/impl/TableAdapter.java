package norvora.citizenworkspace.util.impl;

import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.UniqueID;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity adapter over one own table: the columns are the public fields of the details struct, the
 * key is a generated long field. Values always go in as statement parameters.
 */
public class TableAdapter<D> implements EntityAdapter<Long, D> {

  private final Class<D> type;

  private final String table;

  private final Field key;

  /**
   * An adapter over the table whose key is the named field of the details struct.
   *
   * @param type the details struct
   * @param table the table
   * @param keyField the key field
   */
  public TableAdapter(Class<D> type, String table, String keyField) {
    this.type = type;
    this.table = table;
    try {
      // getField finds only public fields, so the key must be public. A missing key field fails at
      // construction.
      key = type.getField(keyField);
    } catch (NoSuchFieldException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getVersionNo(D dtls) {
    // No version is tracked. Every record reports 0, and modifyWithOptimisticLock updates as
    // modifyNoLock does.
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getKey(D dtls) {
    // Field.get boxes the value, so the key field must be a long or Long. Any other type fails
    // this cast.
    return (Long) get(key, dtls);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public D newDetails() {
    try {
      // The details struct needs a no-argument constructor.
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public D read(Long id, boolean forUpdate) {
    // A missing row throws RecordNotFoundException with the table and ID. forUpdate does not
    // change the query.
    D dtls = first(key.getName() + " = ?", id);
    if (dtls == null) {
      throw new RecordNotFoundException(table + " " + id);
    }
    return dtls;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void insert(D dtls) {
    // A key of 0 means unset, and a new unique ID is assigned. A nonzero key is inserted as given.
    if (getKey(dtls) == 0L) {
      set(key, dtls, UniqueID.nextUniqueID());
    }
    Sql.insert(table, dtls);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyNoLock(D dtls) {
    StringBuilder sets = new StringBuilder();
    List<Object> args = new ArrayList<Object>();
    // Every column but the key is written, so a field left unset overwrites the stored value.
    for (Field f : Sql.columns(type)) {
      if (!f.equals(key)) {
        // Gives "a = ?, b = ?", with a comma before every assignment but the first.
        sets.append(sets.length() == 0 ? "" : ", ").append(f.getName()).append(" = ?");
        args.add(get(f, dtls));
      }
    }
    // The key goes last to match the placeholder in the WHERE clause.
    args.add(getKey(dtls));
    // Zero rows updated means no row has that key.
    if (Sql.update("UPDATE " + table + " SET " + sets + " WHERE " + key.getName() + " = ?",
      args.toArray()) == 0) {
      throw new RecordNotFoundException(table + " " + getKey(dtls));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyWithOptimisticLock(D dtls, int versionNo) {
    modifyNoLock(dtls);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void remove(Long id) {
    // Zero rows deleted means no row has that ID.
    if (Sql.update("DELETE FROM " + table + " WHERE " + key.getName() + " = ?", id) == 0) {
      throw new RecordNotFoundException(table + " " + id);
    }
  }

  /**
   * The rows matching a where clause (which may end with an ORDER BY), or all rows for null.
   *
   * @param where the where clause, its values as ? parameters
   * @param args the values of the parameters
   * @return the rows
   */
  @SuppressWarnings("unchecked")
  public D[] search(String where, Object... args) {
    // The clause is inserted as text. Only the args are bound as parameters.
    String sql = "SELECT * FROM " + table + (where == null ? "" : " WHERE " + where);
    List<D> rows = Sql.structs(type, null, sql, args);
    // The array is created with the struct class, so callers get a real D[].
    return rows.toArray((D[]) Array.newInstance(type, rows.size()));
  }

  /**
   * The first matching row, or null.
   *
   * @param where the where clause, its values as ? parameters
   * @param args the values of the parameters
   * @return the first row, or null
   */
  public D first(String where, Object... args) {
    D[] rows = search(where, args);
    // The first row in the order of the ORDER BY, if the clause has one.
    return rows.length == 0 ? null : rows[0];
  }

  private static Object get(Field f, Object o) {
    try {
      // Fields must be public. Access failures are wrapped unchecked.
      return f.get(o);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static void set(Field f, Object o, Object v) {
    try {
      f.set(o, v);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }
}
