// Stand-in for the verification requirement service (table VerificationRequirement).
package norvora.verification.sl.intf;

import norvora.verification.sl.entity.struct.VerificationRequirementKey;
import norvora.verification.sl.struct.ReadVerificationRequirementDetails;
import norvora.workspaceservices.util.impl.Rows;

public class VerificationRequirement {

  public ReadVerificationRequirementDetails readVerificationRequirement(VerificationRequirementKey key) {
    ReadVerificationRequirementDetails result = new ReadVerificationRequirementDetails();
    Rows.fill(result.readDtls, Rows.get("VerificationRequirement", "verificationRequirementID",
      key.verificationRequirementID));
    return result;
  }
}
