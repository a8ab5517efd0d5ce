// Stand-in for the core DOMDecisionList struct.
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import norvora.util.type.struct.Struct;

public class DOMDecisionList extends Struct<DOMDecisionList> {

  private static final long serialVersionUID = 1L;

  public ArrayList<DOMDecision> decisions = new ArrayList<>();
}
