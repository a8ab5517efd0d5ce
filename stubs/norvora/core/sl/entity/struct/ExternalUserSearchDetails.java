// Stand-in for the core ExternalUserSearchDetails struct.
package norvora.core.sl.entity.struct;

import norvora.util.type.struct.Struct;

public class ExternalUserSearchDetails extends Struct<ExternalUserSearchDetails> {

  private static final long serialVersionUID = 1L;

  public String username = "";
}
