// Stand-in for the core EvidenceDescriptorDtls struct.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class EvidenceDescriptorDtls extends Struct<EvidenceDescriptorDtls> {

  private static final long serialVersionUID = 1L;

  public long evidenceDescriptorID;
  public long caseID;
  public long participantID;
  public String evidenceType = "";
  public long relatedID;
  public long successionID;
  public String statusCode = "";
  public Date effectiveFrom = Date.kZeroDate;
  public Date receivedDate = Date.kZeroDate;
}
