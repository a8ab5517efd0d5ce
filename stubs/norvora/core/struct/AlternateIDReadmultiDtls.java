// Stand-in for the core AlternateIDReadmultiDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class AlternateIDReadmultiDtls extends Struct<AlternateIDReadmultiDtls> {

  private static final long serialVersionUID = 1L;

  public long concernRoleAlternateID;
  public String alternateID = "";
  public String typeCode = "";
  public String statusCode = "";
}
