// Stand-in for the core ExternalUserKey struct.
package norvora.core.sl.entity.struct;

import norvora.util.type.struct.Struct;

public class ExternalUserKey extends Struct<ExternalUserKey> {

  private static final long serialVersionUID = 1L;

  public String userName = "";
}
