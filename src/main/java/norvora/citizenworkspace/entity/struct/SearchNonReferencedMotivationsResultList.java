/*
 * Wraps a list of SearchNonReferencedMotivationsResult rows. The final list reference can be
 * filled but not replaced, and the element class is passed to the constructor.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class SearchNonReferencedMotivationsResultList
  extends Struct<SearchNonReferencedMotivationsResultList> {

  public final ValueList<SearchNonReferencedMotivationsResult> dtls =
    new ValueList<SearchNonReferencedMotivationsResult>(SearchNonReferencedMotivationsResult.class);
  private static final long serialVersionUID = 1507499114L;
}
