// Stand-in for the core CaseAndConcernSummaryDetailsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class CaseAndConcernSummaryDetailsList extends Struct<CaseAndConcernSummaryDetailsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<CaseAndConcernSummaryDetails> dtls =
    new ValueList<>(CaseAndConcernSummaryDetails.class);
}
