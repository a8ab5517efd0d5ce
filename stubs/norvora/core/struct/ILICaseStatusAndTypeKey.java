// Stand-in for the core ILICaseStatusAndTypeKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ILICaseStatusAndTypeKey extends Struct<ILICaseStatusAndTypeKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String statusCode = "";
}
