// Stand-in for the financial component DAO.
package norvora.piwrapper.financialmanager.impl;

import java.util.Map;
import norvora.core.struct.FCDueDate;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.internal.Sql;
import norvora.util.type.Date;

public class FinancialComponentDAO {

  /** The earliest due date from today on of the case's components for the concern role (zero date if none). */
  public FCDueDate getNextPmtDateByCaseConcernRole(ConcernRole concernRole, CaseHeader caseHeader) {
    FCDueDate result = new FCDueDate();
    result.dueDate = Date.kZeroDate;
    for (Map<String, Object> row : Sql.rows("SELECT MIN(dueDate) D FROM FinancialComponent"
      + " WHERE caseID = ? AND concernRoleID = ? AND dueDate >= ?", caseHeader.getID(), concernRole.getID(),
      Date.getCurrentDate())) {
      result.dueDate = (Date) Sql.value(Date.class, row.get("D"));
    }
    return result;
  }
}
