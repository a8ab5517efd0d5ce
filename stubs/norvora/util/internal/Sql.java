// Stand-in helper for the platform services that keep their records in the stand-in database:
// parameterised statements on the thread's connection (norvora.util.dataaccess.Database).
package norvora.util.internal;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;

public final class Sql {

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

  /** Runs a SELECT; each row as its column values (BLOB columns as Blob). */
  public static List<Object[]> query(String sql, Object... args) {
    List<Object[]> rows = new ArrayList<>();
    try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
      int n = rs.getMetaData().getColumnCount();
      while (rs.next()) {
        Object[] row = new Object[n];
        for (int i = 0; i < n; i++) {
          if (rs.getMetaData().getColumnType(i + 1) == Types.BLOB) {
            byte[] bytes = rs.getBytes(i + 1);
            row[i] = bytes == null ? Blob.kEmptyBlob : new Blob(bytes);
          } else {
            row[i] = rs.getObject(i + 1);
          }
        }
        rows.add(row);
      }
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
    return rows;
  }

  private static PreparedStatement prepare(String sql, Object[] args) throws SQLException {
    PreparedStatement ps = Database.connection().prepareStatement(sql);
    for (int i = 0; i < args.length; i++) {
      Object a = args[i];
      if (a instanceof Blob) {
        a = ((Blob) a).copyBytes();
      } else if (a instanceof DateTime) {
        a = new Timestamp(((DateTime) a).asLong());
      }
      ps.setObject(i + 1, a);
    }
    return ps;
  }
}
