// Stand-in for the core CaseNomineeKey struct.
package norvora.core.sl.entity.struct;

import norvora.util.type.struct.Struct;

public class CaseNomineeKey extends Struct<CaseNomineeKey> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeID;
}
