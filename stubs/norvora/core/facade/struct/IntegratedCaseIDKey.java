// Stand-in for the core IntegratedCaseIDKey struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class IntegratedCaseIDKey extends Struct<IntegratedCaseIDKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
