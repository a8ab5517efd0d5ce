// Stand-in for the core CaseIDDetails struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class CaseIDDetails extends Struct<CaseIDDetails> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
