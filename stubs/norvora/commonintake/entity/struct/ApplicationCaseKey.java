// Stand-in for the application case entity key.
package norvora.commonintake.entity.struct;

import norvora.util.type.struct.Struct;

public class ApplicationCaseKey extends Struct<ApplicationCaseKey> {

  private static final long serialVersionUID = 1L;

  public long applicationCaseID;
}
