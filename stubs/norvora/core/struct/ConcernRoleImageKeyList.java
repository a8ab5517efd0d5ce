// Stand-in for the core ConcernRoleImageKeyList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class ConcernRoleImageKeyList extends Struct<ConcernRoleImageKeyList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<ConcernRoleImageKey> dtls = new ValueList<>(ConcernRoleImageKey.class);
}
