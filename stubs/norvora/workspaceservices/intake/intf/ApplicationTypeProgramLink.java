// Stand-in for the application type to program type link entity (table ApplicationTypeProgramLink).
package norvora.workspaceservices.intake.intf;

import java.util.Map;
import norvora.util.exception.RecordNotFoundException;
import norvora.workspaceservices.intake.struct.ApplicationTypeProgramLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeTypeProgramTypeStatusKey;
import norvora.workspaceservices.util.impl.Rows;

public class ApplicationTypeProgramLink {

  public ApplicationTypeProgramLinkDtls readByIntakeTypeProgramTypeAndStatus(IntakeTypeProgramTypeStatusKey key) {
    Map<String, Object> row = Rows.first("SELECT * FROM ApplicationTypeProgramLink WHERE intakeApplicationTypeID=?"
      + " AND programTypeID=? AND recordStatus=?", key.intakeApplicationTypeID, key.programTypeID, key.recordStatus);
    if (row == null) {
      throw new RecordNotFoundException("ApplicationTypeProgramLink " + key.intakeApplicationTypeID + "/"
        + key.programTypeID);
    }
    return Rows.fill(new ApplicationTypeProgramLinkDtls(), row);
  }
}
