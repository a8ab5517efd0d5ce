// Stand-in for the core internal user record.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class UsersDtls extends Struct<UsersDtls> {

  private static final long serialVersionUID = 1L;

  public String userName = "";
  public String fullName = "";
}
