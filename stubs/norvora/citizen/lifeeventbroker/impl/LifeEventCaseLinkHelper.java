// Stand-in for the helper telling whether the citizen has a case of a life event type (table LifeEventCaseLink).
package norvora.citizen.lifeeventbroker.impl;

import java.util.Map;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.util.impl.Rows;

public class LifeEventCaseLinkHelper {

  /** Whether a case linked to the type has the current user's concern role as its primary participant. */
  public Boolean hasLifeEventCaseForCitizen(LifeEventType type) throws AppException {
    Object concernRoleID = GuiceWrapper.getInjector().getInstance(CitizenWorkspaceAccountManager.class)
      .getConcernRoleBy(TransactionInfo.getProgramUser()).getID();
    CaseHeaderDAO cases = GuiceWrapper.getInjector().getInstance(CaseHeaderDAO.class);
    for (Map<String, Object> row : Rows.list("SELECT caseID FROM LifeEventCaseLink WHERE lifeEventTypeID=?",
      type.getID())) {
      if (concernRoleID.equals(cases.get(Rows.lng(row, "caseID")).getConcernRole().getID())) {
        return true;
      }
    }
    return false;
  }
}
