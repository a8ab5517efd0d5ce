// Stand-in for the core related-cases service (table CaseRelationship).
package norvora.core.intf;

import norvora.core.struct.GetRelatedCasesKey;
import norvora.core.struct.GetRelatedCasesList;
import norvora.core.struct.MaintainCaseRelationshipDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface MaintainRelatedCases {

  default GetRelatedCasesList getRelatedCases(GetRelatedCasesKey key)
    throws AppException, InformationalException {
    final GetRelatedCasesList list = new GetRelatedCasesList();
    list.dtls.addAll(Sql.structs(MaintainCaseRelationshipDetails.class, null,
      "SELECT * FROM CaseRelationship WHERE caseID = ? ORDER BY caseRelationshipID", key.caseID));
    return list;
  }
}
