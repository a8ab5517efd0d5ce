// Stand-in for the core PIConcernRoleIDSearchData struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PIConcernRoleIDSearchData extends Struct<PIConcernRoleIDSearchData> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
  public String statusCode = "";
}
