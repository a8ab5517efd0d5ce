/*
 * Wraps a list of SearchPurgeableMotivationByUserNameResult rows. The final list reference can be
 * filled but not replaced, and the element class is given to the ValueList constructor.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class SearchPurgeableMotivationByUserNameResultList
  extends Struct<SearchPurgeableMotivationByUserNameResultList> {

  public final ValueList<SearchPurgeableMotivationByUserNameResult> dtls =
    new ValueList<SearchPurgeableMotivationByUserNameResult>(SearchPurgeableMotivationByUserNameResult.class);
  private static final long serialVersionUID = -1669300112L;
}
