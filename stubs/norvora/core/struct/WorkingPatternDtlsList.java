// Stand-in for the core WorkingPatternDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class WorkingPatternDtlsList extends Struct<WorkingPatternDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<WorkingPatternDtls> dtls = new ValueList<>(WorkingPatternDtls.class);
}
