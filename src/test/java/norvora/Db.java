package norvora;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringJoiner;
import norvora.ieg.rest.facade.struct.IEGAnswer;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.util.dataaccess.Database;
import norvora.util.transaction.TransactionInfo;

/** Test fixtures: the stand-in database the facades use, and who the calls run as. */
public final class Db {

  private Db() {
  }

  /** Runs the statements and commits, as a script's sql lines do. */
  public static void sql(String... statements) throws SQLException {
    sqlUncommitted(statements);
    // Commits the whole connection, including any earlier uncommitted update.
    Database.connection().commit();
  }

  /** Runs the statements and leaves them uncommitted, for a test that rolls back what it seeds. */
  public static void sqlUncommitted(String... statements) throws SQLException {
    // One statement object runs all the statements in order. The first failure stops the rest and
    // leaves earlier ones uncommitted.
    try (Statement st = Database.connection().createStatement()) {
      for (String s : statements) {
        st.execute(s);
      }
    }
  }

  /** Runs one statement with its values as parameters, uncommitted (the next sql or link commits it). */
  public static void update(String statement, Object... params) throws SQLException {
    try (PreparedStatement ps = prepare(statement, params)) {
      ps.executeUpdate();
    }
  }

  /** The first column of the first row, or null. */
  public static Object value(String query, Object... params) throws SQLException {
    try (PreparedStatement ps = prepare(query, params); ResultSet rs = ps.executeQuery()) {
      // Only the first row is read; any further rows are ignored.
      return rs.next() ? rs.getObject(1) : null;
    }
  }

  /** The first column of every row, joined with commas. */
  public static String ids(String query, Object... params) throws SQLException {
    // Example: rows 3 and 7 give "3,7". No rows give an empty string.
    StringJoiner ids = new StringJoiner(",");
    try (PreparedStatement ps = prepare(query, params); ResultSet rs = ps.executeQuery()) {
      while (rs.next()) {
        ids.add(rs.getString(1));
      }
    }
    return ids.toString();
  }

  private static PreparedStatement prepare(String statement, Object... params) throws SQLException {
    PreparedStatement ps = Database.connection().prepareStatement(statement);
    for (int i = 0; i < params.length; i++) {
      // JDBC parameter indexes start at 1.
      ps.setObject(i + 1, params[i]);
    }
    return ps;
  }

  /** Links the user's account to the person of that concern role in the core system. */
  public static void link(String user, long concernRoleID) throws SQLException {
    // Inserts the CORE_NORVORA remote system only if it is missing, so link can be called
    // repeatedly.
    sql("INSERT INTO RemoteSystem (remoteSystemID, systemName, status) SELECT 1, 'CORE_NORVORA', 'RST1'"
      + " WHERE NOT EXISTS (SELECT 1 FROM RemoteSystem WHERE systemName = 'CORE_NORVORA')");
    // Takes the lowest matching remoteSystemID. The concern role ID also goes in a second time, as
    // text.
    update("INSERT INTO CitizenWorkspaceExternalPartyLink SELECT ?, ?, MIN(remoteSystemID), ?, 'SYSTEM', 'RST1'"
      + " FROM RemoteSystem WHERE systemName = 'CORE_NORVORA'", concernRoleID, user, String.valueOf(concernRoleID));
    Database.connection().commit();
  }

  /** The answers (question, value, ...) to the current page of a script execution, with the action. */
  public static IEGSubmitAnswerRequest answers(long execution, String action, String... answers) {
    IEGSubmitAnswerRequest request = new IEGSubmitAnswerRequest();
    request.executionId = execution;
    request.action = action;
    // Answers come in question and value pairs. An odd count throws ArrayIndexOutOfBoundsException
    // at the last question.
    for (int i = 0; i < answers.length; i += 2) {
      IEGAnswer a = new IEGAnswer();
      a.questionId = answers[i];
      a.value = answers[i + 1];
      request.answers.add(a);
    }
    return request;
  }

  public static void user(String name) {
    // Later facade calls in this transaction run as this user.
    TransactionInfo.setProgramUser(name);
  }
}
