// Stand-in for the core CaseReference struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseReference extends Struct<CaseReference> {

  private static final long serialVersionUID = 1L;

  public String caseReference = "";
}
