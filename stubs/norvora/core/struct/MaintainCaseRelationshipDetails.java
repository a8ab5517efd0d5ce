// Stand-in for the core MaintainCaseRelationshipDetails struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class MaintainCaseRelationshipDetails extends Struct<MaintainCaseRelationshipDetails> {

  private static final long serialVersionUID = 1L;

  public long caseRelationshipID;
  public long caseID;
  public long relatedCaseID;
  public String statusCode = "";
}
