// Stand-in for the core BusinessObjectKey struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class BusinessObjectKey extends Struct<BusinessObjectKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public long evidenceSuccessionID;
}
