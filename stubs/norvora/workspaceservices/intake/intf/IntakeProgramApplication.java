// Stand-in for the intake program application entity (table IntakeProgramApplication).
package norvora.workspaceservices.intake.intf;

import norvora.workspaceservices.intake.struct.IntakeProgramApplicationDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.util.impl.Rows;

public class IntakeProgramApplication {

  public IntakeProgramApplicationDtls read(IntakeProgramApplicationKey key) {
    return Rows.fill(new IntakeProgramApplicationDtls(),
      Rows.get("IntakeProgramApplication", "intakeProgramApplicationID", key.intakeProgramApplicationID));
  }
}
