// Stand-in for the core UserPassword struct.
package norvora.core.sl.entity.struct;

import norvora.util.type.struct.Struct;

public class UserPassword extends Struct<UserPassword> {

  private static final long serialVersionUID = 1L;

  public String password = "";
}
