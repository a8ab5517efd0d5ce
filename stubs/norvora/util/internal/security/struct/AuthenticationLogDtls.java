// Stand-in for one authentication log record.
package norvora.util.internal.security.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class AuthenticationLogDtls extends Struct<AuthenticationLogDtls> {

  private static final long serialVersionUID = 1L;

  public long logID;
  public int loginFailures;
  public String loginStatus = "";
  public DateTime timeEntered = DateTime.kZeroDateTime;
  public String userName = "";
}
