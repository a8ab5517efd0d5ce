// Stand-in for the core NonStandardWorkingPatternDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class NonStandardWorkingPatternDtlsList extends Struct<NonStandardWorkingPatternDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<NonStandardWorkingPatternDtls> dtls =
    new ValueList<>(NonStandardWorkingPatternDtls.class);
}
