// Stand-in for the core ConcernRoleImageDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class ConcernRoleImageDtlsList extends Struct<ConcernRoleImageDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<ConcernRoleImageDtls> dtls = new ValueList<>(ConcernRoleImageDtls.class);
}
