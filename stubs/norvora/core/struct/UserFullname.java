// Stand-in for the core user full name.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class UserFullname extends Struct<UserFullname> {

  private static final long serialVersionUID = 1L;

  public String fullname = "";
}
