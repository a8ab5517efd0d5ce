package norvora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import norvora.util.dataaccess.Database;
import norvora.util.transaction.TransactionInfo;

/** Test fixtures: the stand-in database the facades use, and who the calls run as. */
public final class Db {

  private Db() {
  }

  /** Runs the statements and commits, as a script's sql lines do. */
  public static void sql(String... statements) throws SQLException {
    Connection c = Database.connection();
    try (Statement st = c.createStatement()) {
      for (String s : statements) {
        st.execute(s);
      }
    }
    c.commit();
  }

  /** The first column of the first row, or null. */
  public static Object value(String query, Object... params) throws SQLException {
    try (PreparedStatement ps = Database.connection().prepareStatement(query)) {
      for (int i = 0; i < params.length; i++) {
        ps.setObject(i + 1, params[i]);
      }
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? rs.getObject(1) : null;
      }
    }
  }

  public static void user(String name) {
    TransactionInfo.setProgramUser(name);
  }
}
