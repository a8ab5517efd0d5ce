// Stand-in for the core case deduction item entity (table CaseDeductionItem).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.CaseDeductionItemFinCompID;
import norvora.core.struct.DeductionName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseDeductionItem {

  default DeductionName readNameByFinancialCompID(CaseDeductionItemFinCompID key)
    throws AppException, InformationalException {
    return CoreTables.read("CaseDeductionItem", key, DeductionName.class);
  }
}
