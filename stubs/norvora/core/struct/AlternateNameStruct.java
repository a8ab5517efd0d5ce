// Stand-in for the core AlternateNameStruct struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class AlternateNameStruct extends Struct<AlternateNameStruct> {

  private static final long serialVersionUID = 1L;

  public long alternateNameID;
  public long concernRoleID;
  public String firstForename = "";
  public String surname = "";
  public String nameStatus = "";
}
