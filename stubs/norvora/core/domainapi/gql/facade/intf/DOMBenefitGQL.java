// Stand-in for the core benefit domain API: the benefit's decisions (table DOMDecision), newest first.
package norvora.core.domainapi.gql.facade.intf;

import norvora.core.domainapi.gql.facade.struct.DOMDecision;
import norvora.core.domainapi.gql.facade.struct.DOMDecisionKey;
import norvora.core.domainapi.gql.facade.struct.DOMDecisionList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface DOMBenefitGQL {

  /** All decisions, or only the latest, or only the one before it. */
  default DOMDecisionList listDecisions(DOMDecisionKey key) throws AppException, InformationalException {
    final DOMDecisionList list = new DOMDecisionList();
    list.decisions.addAll(Sql.structs(DOMDecision.class, null,
      "SELECT * FROM DOMDecision WHERE benefit_id = ? ORDER BY decision_date DESC, id DESC"
        + (key.latest_decision_ind ? " LIMIT 1" : key.prev_decision_ind ? " LIMIT 1 OFFSET 1" : ""),
      key.benefit_id));
    return list;
  }
}
