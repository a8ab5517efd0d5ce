package norvora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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

  /** Links the user's account to the person of that concern role in the core system. */
  public static void link(String user, long concernRoleID) throws SQLException {
    sql("INSERT INTO RemoteSystem (remoteSystemID, systemName, status) SELECT 1, 'CORE_NORVORA', 'RST1'"
      + " WHERE NOT EXISTS (SELECT 1 FROM RemoteSystem WHERE systemName = 'CORE_NORVORA')");
    try (PreparedStatement ps = Database.connection().prepareStatement("INSERT INTO CitizenWorkspaceExternalPartyLink"
      + " SELECT ?, ?, MIN(remoteSystemID), ?, 'SYSTEM', 'RST1' FROM RemoteSystem WHERE systemName = 'CORE_NORVORA'")) {
      ps.setLong(1, concernRoleID);
      ps.setString(2, user);
      ps.setString(3, String.valueOf(concernRoleID));
      ps.executeUpdate();
    }
    Database.connection().commit();
  }

  /** The answers (question, value, ...) to the current page of a script execution, with the action. */
  public static IEGSubmitAnswerRequest answers(long execution, String action, String... answers) {
    IEGSubmitAnswerRequest request = new IEGSubmitAnswerRequest();
    request.executionId = execution;
    request.action = action;
    for (int i = 0; i < answers.length; i += 2) {
      IEGAnswer a = new IEGAnswer();
      a.questionId = answers[i];
      a.value = answers[i + 1];
      request.answers.add(a);
    }
    return request;
  }

  public static void user(String name) {
    TransactionInfo.setProgramUser(name);
  }
}
