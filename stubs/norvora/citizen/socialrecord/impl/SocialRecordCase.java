// Stand-in for the social record cases of participants (table SocialRecordCase: concern role to case).
package norvora.citizen.socialrecord.impl;

import java.util.Map;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.util.impl.Rows;

public class SocialRecordCase {

  /** The concern role's social record case, or null. */
  public CaseHeader getSocialRecord(ConcernRole concernRole) {
    Map<String, Object> row = Rows.first("SELECT caseID FROM SocialRecordCase WHERE concernRoleID=?", concernRole.getID());
    return row == null ? null : GuiceWrapper.getInjector().getInstance(CaseHeaderDAO.class).get(Rows.lng(row, "caseID"));
  }
}
