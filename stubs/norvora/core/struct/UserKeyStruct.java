// Stand-in for the core UserKeyStruct struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class UserKeyStruct extends Struct<UserKeyStruct> {

  private static final long serialVersionUID = 1L;

  public String userName = "";
}
