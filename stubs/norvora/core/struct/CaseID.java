// Stand-in for the core CaseID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseID extends Struct<CaseID> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
