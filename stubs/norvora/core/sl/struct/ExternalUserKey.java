// Stand-in for the core external user key of the user facade.
package norvora.core.sl.struct;

import norvora.util.type.struct.Struct;

public class ExternalUserKey extends Struct<ExternalUserKey> {

  private static final long serialVersionUID = 1L;

  public norvora.core.sl.entity.struct.ExternalUserKey userKey =
    new norvora.core.sl.entity.struct.ExternalUserKey();
}
