// Stand-in for the core external user record.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public class ExternalUserDtls extends Struct<ExternalUserDtls> {

  private static final long serialVersionUID = 1L;

  public String userName = "";
  public String password = "";
  public String type = "";
  public String firstname = "";
  public String surname = "";
  public String fullName = "";
  public boolean accountEnabled;
  public String applicationCode = "";
  public String sensitivity = "";
  public String roleName = "";
  public String defaultLocale = "";
  public int loginFailures;
  public DateTime lastSuccessLogin = DateTime.kZeroDateTime;
  public Date passwordChanged = Date.kZeroDate;
  public int versionNo;
}
