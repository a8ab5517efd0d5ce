// Stand-in for the case header DAO: integrated cases and product deliveries (also liabilities) are
// read as their own wrapper types.
package norvora.piwrapper.caseheader.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.Row;
import norvora.util.internal.Sql;

public class CaseHeaderDAO {

  public CaseHeader get(Long id) {
    CaseHeader caseHeader = Row.get(CaseHeader::new, id);
    CASETYPECODEEntry type = caseHeader.getCaseType();
    if (CASETYPECODEEntry.INTEGRATEDCASE.equals(type)) {
      return Row.get(IntegratedCase::new, id);
    } else if (CASETYPECODEEntry.PRODUCTDELIVERY.equals(type)
      || CASETYPECODEEntry.LIABILITY.equals(type)) {
      return ProductDelivery.read(id);
    }
    return caseHeader;
  }

  private List<CaseHeader> cases(String sql, Object... args) {
    List<CaseHeader> list = new ArrayList<>();
    for (Map<String, Object> row : Sql.rows(sql, args)) {
      list.add(get(((Number) row.get("CASEID")).longValue()));
    }
    return list;
  }

  /** The cases the concern role is a participant of (CaseParticipantRole rows in normal status). */
  public List<CaseHeader> searchByParticipant(ConcernRole concernRole) {
    return cases("SELECT DISTINCT caseID FROM CaseParticipantRole WHERE participantRoleID = ?"
      + " AND recordStatus = ? ORDER BY caseID", concernRole.getID(),
      RECORDSTATUSEntry.NORMAL.getCode());
  }

  /** The cases whose primary client is the concern role. */
  public List<CaseHeader> searchByPrimaryParticipant(ConcernRole concernRole) {
    return cases("SELECT caseID FROM CaseHeader WHERE concernRoleID = ? ORDER BY caseID",
      concernRole.getID());
  }
}
