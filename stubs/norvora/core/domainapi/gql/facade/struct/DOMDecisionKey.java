// Stand-in for the core DOMDecisionKey struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.struct.Struct;

public class DOMDecisionKey extends Struct<DOMDecisionKey> {

  private static final long serialVersionUID = 1L;

  public long benefit_id;
  public boolean latest_decision_ind;
  public boolean prev_decision_ind;
}
