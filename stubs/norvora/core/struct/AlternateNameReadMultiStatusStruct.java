// Stand-in for the core AlternateNameReadMultiStatusStruct struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class AlternateNameReadMultiStatusStruct extends Struct<AlternateNameReadMultiStatusStruct> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
  public String nameStatus = "";
}
