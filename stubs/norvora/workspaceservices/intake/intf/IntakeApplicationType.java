// Stand-in for the intake application type entity (table IntakeApplicationType).
package norvora.workspaceservices.intake.intf;

import java.util.Map;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeDtls;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeDtlsList;
import norvora.workspaceservices.intake.struct.IntakeScriptIDAndRecordStatusKey;
import norvora.workspaceservices.util.impl.Rows;

public class IntakeApplicationType {

  public IntakeApplicationTypeDtlsList searchByIntakeScriptIDAndRecordStatus(IntakeScriptIDAndRecordStatusKey key) {
    IntakeApplicationTypeDtlsList result = new IntakeApplicationTypeDtlsList();
    for (Map<String, Object> row : Rows.list("SELECT * FROM IntakeApplicationType WHERE intakeScriptID=?"
      + " AND recordStatus=? ORDER BY displayOrder, intakeApplicationTypeID", key.intakeScriptID, key.recordStatus)) {
      result.dtls.add(Rows.fill(new IntakeApplicationTypeDtls(), row));
    }
    return result;
  }
}
