// Stand-in for the core external user details of the user facade.
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.util.type.struct.Struct;

public class ExternalUserDetails extends Struct<ExternalUserDetails> {

  private static final long serialVersionUID = 1L;

  public String userName = "";
  public String confirmPassword = "";
  public ExternalUserDtls userDtls = new ExternalUserDtls();
}
