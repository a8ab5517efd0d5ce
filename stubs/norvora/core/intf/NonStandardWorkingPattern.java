// Stand-in for the core non-standard working pattern entity (table NonStandardWorkingPattern).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.NonStandardWorkingPatternDtls;
import norvora.core.struct.NonStandardWorkingPatternDtlsList;
import norvora.core.struct.SearchNSPatternKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface NonStandardWorkingPattern {

  default NonStandardWorkingPatternDtlsList searchNSPatternsForDefaultPattern(SearchNSPatternKey key)
    throws AppException, InformationalException {
    final NonStandardWorkingPatternDtlsList list = new NonStandardWorkingPatternDtlsList();
    list.dtls.addAll(CoreTables.search("NonStandardWorkingPattern", key,
      NonStandardWorkingPatternDtls.class));
    return list;
  }
}
