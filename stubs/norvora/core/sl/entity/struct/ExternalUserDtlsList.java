// Stand-in for the core ExternalUserDtlsList struct.
package norvora.core.sl.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class ExternalUserDtlsList extends Struct<ExternalUserDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<ExternalUserDtls> dtls = new ValueList<>(ExternalUserDtls.class);
}
