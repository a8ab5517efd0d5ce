// Stand-in for the intake application entity (table IntakeApplication).
package norvora.workspaceservices.intake.intf;

import norvora.workspaceservices.intake.struct.IntakeApplicationDtls;
import norvora.workspaceservices.intake.struct.IntakeApplicationKey;
import norvora.workspaceservices.util.impl.Rows;

public class IntakeApplication {

  public IntakeApplicationDtls read(IntakeApplicationKey key) {
    return Rows.fill(new IntakeApplicationDtls(),
      Rows.get("IntakeApplication", "intakeApplicationID", key.intakeApplicationID));
  }
}
