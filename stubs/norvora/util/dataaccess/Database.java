// Stand-in database: an embedded H2 database (URL from the setting norvora.db.url), opened once per
// run with the project's own tables (schema/own.sql in src/main/resources) and the outside tables
// (schema/outside.sql in stubs/). One connection a thread; TransactionInfo commits or rolls back.
package norvora.util.dataaccess;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;

public final class Database {

  private static final String DEFAULT_URL =
    "jdbc:h2:mem:norvora;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,KEY,YEAR,MONTH,DAY,USER,TIMESTAMP";

  private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<>();
  private static volatile boolean created;

  private Database() {
  }

  private static String url() {
    String url = Configuration.getProperty("norvora.db.url");
    return url == null || url.isEmpty() ? DEFAULT_URL : url;
  }

  /** The thread's connection, opened (and the tables created on first use) when needed. */
  public static Connection connection() {
    try {
      Connection c = CONNECTION.get();
      if (c == null || c.isClosed()) {
        c = DriverManager.getConnection(url(), "sa", "");
        synchronized (Database.class) {
          if (!created) {
            runScript(c, "schema/own.sql");
            runScript(c, "schema/outside.sql");
            c.commit();
            created = true;
          }
        }
        c.setAutoCommit(false);
        CONNECTION.set(c);
      }
      return c;
    } catch (SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Runs a ;-separated script from the class path, if there. */
  public static void runScript(Connection c, String resource) throws SQLException {
    InputStream in = Database.class.getClassLoader().getResourceAsStream(resource);
    if (in == null) {
      return;
    }
    String text;
    try (InputStream s = in) {
      text = new String(s.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new SQLException(e);
    }
    try (Statement st = c.createStatement()) {
      for (String sql : text.split(";\\s*(\\r?\\n|$)")) {
        String stripped = sql.replaceAll("(?m)^\\s*--.*$", "").trim();
        if (!stripped.isEmpty()) {
          st.execute(stripped);
        }
      }
    }
  }

  public static void commit() {
    Connection c = CONNECTION.get();
    if (c != null) {
      try {
        c.commit();
      } catch (SQLException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  public static void rollback() {
    Connection c = CONNECTION.get();
    if (c != null) {
      try {
        c.rollback();
      } catch (SQLException e) {
        throw new AppRuntimeException(e);
      }
    }
  }
}
