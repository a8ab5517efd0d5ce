// Stand-in for the core ExternalUserSearchCriteria struct.
package norvora.core.sl.entity.struct;

import norvora.util.type.struct.Struct;

public class ExternalUserSearchCriteria extends Struct<ExternalUserSearchCriteria> {

  private static final long serialVersionUID = 1L;

  public String type = "";
}
