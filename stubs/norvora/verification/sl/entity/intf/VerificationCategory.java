// Stand-in for the verification category entity (table VerificationCategory).
package norvora.verification.sl.entity.intf;

import norvora.verification.sl.entity.struct.VerificationCategoryDtls;
import norvora.verification.sl.entity.struct.VerificationCategoryKey;
import norvora.workspaceservices.util.impl.Rows;

public class VerificationCategory {

  public VerificationCategoryDtls read(VerificationCategoryKey key) {
    return Rows.fill(new VerificationCategoryDtls(),
      Rows.get("VerificationCategory", "verificationCategoryID", key.verificationCategoryID));
  }
}
