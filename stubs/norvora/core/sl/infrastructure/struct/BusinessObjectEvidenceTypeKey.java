// Stand-in for the core BusinessObjectEvidenceTypeKey struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class BusinessObjectEvidenceTypeKey extends Struct<BusinessObjectEvidenceTypeKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String evidenceType = "";
}
