// Stand-in for the core PISearchResultDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class PISearchResultDtlsList extends Struct<PISearchResultDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<PISearchResultDtls> dtls = new ValueList<>(PISearchResultDtls.class);
}
