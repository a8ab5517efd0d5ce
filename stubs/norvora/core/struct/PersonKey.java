// Stand-in for the core PersonKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PersonKey extends Struct<PersonKey> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
}
