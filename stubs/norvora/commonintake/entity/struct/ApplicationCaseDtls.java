// Stand-in for the application case entity details.
package norvora.commonintake.entity.struct;

import norvora.util.type.struct.Struct;

public class ApplicationCaseDtls extends Struct<ApplicationCaseDtls> {

  private static final long serialVersionUID = 1L;

  public long applicationCaseID;
  public String status = "";
}
