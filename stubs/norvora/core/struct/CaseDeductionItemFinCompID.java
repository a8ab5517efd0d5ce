// Stand-in for the core CaseDeductionItemFinCompID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseDeductionItemFinCompID extends Struct<CaseDeductionItemFinCompID> {

  private static final long serialVersionUID = 1L;

  public long financialCompID;
}
