// Stand-in for an application case: a row of the ApplicationCase table; its programs are the
// intake program applications linked to the case in IntakeProgramApplicationCase.
package norvora.commonintake.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norvora.piwrapper.impl.Row;
import norvora.util.internal.Sql;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

public class ApplicationCase extends Row {

  public ApplicationCase() {
    super("ApplicationCase", "applicationCaseID");
  }

  public List<IntakeProgramApplication> getPrograms() {
    List<IntakeProgramApplication> list = new ArrayList<>();
    for (Map<String, Object> row : Sql.rows("SELECT intakeProgramApplicationID"
      + " FROM IntakeProgramApplicationCase WHERE caseID = ? ORDER BY intakeProgramApplicationID",
      getID())) {
      list.add(new IntakeProgramApplicationDAO().get(
        ((Number) row.get("INTAKEPROGRAMAPPLICATIONID")).longValue()));
    }
    return list;
  }
}
