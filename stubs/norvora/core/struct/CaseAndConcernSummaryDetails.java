// Stand-in for the core CaseAndConcernSummaryDetails struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseAndConcernSummaryDetails extends Struct<CaseAndConcernSummaryDetails> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String caseReference = "";
  public String productType = "";
  public String statusCode = "";
}
