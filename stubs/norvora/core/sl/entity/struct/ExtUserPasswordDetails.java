// Stand-in for the core external user password change.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class ExtUserPasswordDetails extends Struct<ExtUserPasswordDetails> {

  private static final long serialVersionUID = 1L;

  public String password = "";
  public Date passwordChanged = Date.kZeroDate;
  public int versionNo;
}
