package norvora.citizenworkspace.util.impl;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import norvora.util.dataaccess.Database;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.UniqueID;

/**
 * Entity adapter over one own table: the columns are the public fields of the details struct, the
 * key is a generated long field. Values always go in as statement parameters.
 */
public class TableAdapter<D> implements EntityAdapter<Long, D> {

  private final Class<D> type;

  private final String table;

  private final Field key;

  private final List<Field> fields = new ArrayList<Field>();

  public TableAdapter(Class<D> type, String table, String keyField) {
    this.type = type;
    this.table = table;
    for (Field f : type.getFields()) {
      if (!Modifier.isStatic(f.getModifiers())) {
        fields.add(f);
      }
    }
    try {
      key = type.getField(keyField);
    } catch (NoSuchFieldException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public int getVersionNo(D dtls) {
    return 0;
  }

  @Override
  public Long getKey(D dtls) {
    return (Long) get(key, dtls);
  }

  @Override
  public D newDetails() {
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public D read(Long id, boolean forUpdate) {
    D dtls = first(key.getName() + " = ?", id);
    if (dtls == null) {
      throw new RecordNotFoundException(table + " " + id);
    }
    return dtls;
  }

  @Override
  public void insert(D dtls) {
    if (getKey(dtls) == 0L) {
      set(key, dtls, UniqueID.nextUniqueID());
    }
    StringBuilder cols = new StringBuilder();
    StringBuilder marks = new StringBuilder();
    List<Object> args = new ArrayList<Object>();
    for (Field f : fields) {
      cols.append(cols.length() == 0 ? "" : ", ").append(f.getName());
      marks.append(marks.length() == 0 ? "?" : ", ?");
      args.add(get(f, dtls));
    }
    update("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")",
      args.toArray());
  }

  @Override
  public void modifyNoLock(D dtls) {
    StringBuilder sets = new StringBuilder();
    List<Object> args = new ArrayList<Object>();
    for (Field f : fields) {
      if (f != key) {
        sets.append(sets.length() == 0 ? "" : ", ").append(f.getName()).append(" = ?");
        args.add(get(f, dtls));
      }
    }
    args.add(getKey(dtls));
    if (update("UPDATE " + table + " SET " + sets + " WHERE " + key.getName() + " = ?",
      args.toArray()) == 0) {
      throw new RecordNotFoundException(table + " " + getKey(dtls));
    }
  }

  @Override
  public void modifyWithOptimisticLock(D dtls, int versionNo) {
    modifyNoLock(dtls);
  }

  @Override
  public void remove(Long id) {
    if (update("DELETE FROM " + table + " WHERE " + key.getName() + " = ?", id) == 0) {
      throw new RecordNotFoundException(table + " " + id);
    }
  }

  /** The rows matching a where clause (which may end with an ORDER BY), or all rows for null. */
  @SuppressWarnings("unchecked")
  public D[] search(String where, Object... args) {
    String sql = "SELECT * FROM " + table + (where == null ? "" : " WHERE " + where);
    List<D> rows = new ArrayList<D>();
    try (PreparedStatement st = prepare(sql, args); ResultSet rs = st.executeQuery()) {
      while (rs.next()) {
        D dtls = newDetails();
        for (Field f : fields) {
          set(f, dtls, fromColumn(f.getType(), rs.getObject(f.getName())));
        }
        rows.add(dtls);
      }
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
    return rows.toArray((D[]) Array.newInstance(type, rows.size()));
  }

  /** The first matching row, or null. */
  public D first(String where, Object... args) {
    D[] rows = search(where, args);
    return rows.length == 0 ? null : rows[0];
  }

  /** Runs an update, insert or delete on the database; returns the row count. */
  public static int update(String sql, Object... args) {
    try (PreparedStatement st = prepare(sql, args)) {
      return st.executeUpdate();
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static PreparedStatement prepare(String sql, Object... args) throws SQLException {
    PreparedStatement st = Database.connection().prepareStatement(sql);
    for (int i = 0; i < args.length; i++) {
      st.setObject(i + 1, toColumn(args[i]));
    }
    return st;
  }

  private static Object toColumn(Object v) {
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

  private static Object fromColumn(Class<?> t, Object v) {
    if (t == Date.class) {
      return v == null ? Date.kZeroDate : new Date(((java.util.Date) v).getTime());
    } else if (t == DateTime.class) {
      return v == null ? DateTime.kZeroDateTime : new DateTime(((java.util.Date) v).getTime());
    } else if (t == Money.class) {
      return v == null ? Money.kZeroMoney : new Money(((Number) v).doubleValue());
    } else if (t == Blob.class) {
      return v == null ? Blob.kEmptyBlob : new Blob((byte[]) v);
    } else if (t == long.class) {
      return v == null ? 0L : ((Number) v).longValue();
    } else if (t == int.class) {
      return v == null ? 0 : ((Number) v).intValue();
    } else if (t == double.class) {
      return v == null ? 0.0 : ((Number) v).doubleValue();
    } else if (t == boolean.class) {
      return v != null && (Boolean) v;
    } else if (t == String.class) {
      return v == null ? "" : v.toString();
    }
    return v;
  }

  private static Object get(Field f, Object o) {
    try {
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
