// Stand-in for the core CaseIDAndTypeCodeKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseIDAndTypeCodeKey extends Struct<CaseIDAndTypeCodeKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String caseTypeCode = "";
}
