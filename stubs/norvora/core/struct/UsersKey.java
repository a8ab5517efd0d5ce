// Stand-in for the core UsersKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class UsersKey extends Struct<UsersKey> {

  private static final long serialVersionUID = 1L;

  public String userName = "";
}
