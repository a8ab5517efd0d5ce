// Stand-in for the platform's authentication log: records go to the AuthenticationLog table.
package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.Sql;
import norvora.util.internal.security.intf.AuthenticationLog;
import norvora.util.internal.security.struct.AuthenticationLogDtls;

public final class AuthenticationLogFactory implements AuthenticationLog {

  private AuthenticationLogFactory() {
  }

  public static AuthenticationLog newInstance() {
    AuthenticationLog result = (AuthenticationLog) ProcessFactory.getInstance(AuthenticationLog.class);
    return result != null ? result : (AuthenticationLog) ProcessFactory.useInstance(new AuthenticationLogFactory());
  }

  @Override
  public void insert(AuthenticationLogDtls d) {
    Sql.update("INSERT INTO AuthenticationLog (logID, loginFailures, loginStatus, timeEntered, userName)"
      + " VALUES (?, ?, ?, ?, ?)", d.logID, d.loginFailures, d.loginStatus, d.timeEntered, d.userName);
  }
}
