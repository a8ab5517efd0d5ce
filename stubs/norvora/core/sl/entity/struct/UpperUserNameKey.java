// Stand-in for the core UpperUserNameKey struct.
package norvora.core.sl.entity.struct;

import norvora.util.type.struct.Struct;

public class UpperUserNameKey extends Struct<UpperUserNameKey> {

  private static final long serialVersionUID = 1L;

  public String upperUserName = "";
}
