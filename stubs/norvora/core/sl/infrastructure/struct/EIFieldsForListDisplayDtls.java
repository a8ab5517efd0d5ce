// Stand-in for the core EIFieldsForListDisplayDtls struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class EIFieldsForListDisplayDtls extends Struct<EIFieldsForListDisplayDtls> {

  private static final long serialVersionUID = 1L;

  public String summary = "";
}
