// Stand-in for the core CaseAndConcernSummaryDtlsList struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseAndConcernSummaryDtlsList extends Struct<CaseAndConcernSummaryDtlsList> {

  private static final long serialVersionUID = 1L;

  public CaseAndConcernSummaryDetailsList list = new CaseAndConcernSummaryDetailsList();
}
