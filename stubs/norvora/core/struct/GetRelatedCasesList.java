// Stand-in for the core GetRelatedCasesList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class GetRelatedCasesList extends Struct<GetRelatedCasesList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<MaintainCaseRelationshipDetails> dtls =
    new ValueList<>(MaintainCaseRelationshipDetails.class);
}
