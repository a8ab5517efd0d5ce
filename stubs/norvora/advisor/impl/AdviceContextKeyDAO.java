// Stand-in for the DAO of advice context keys (table AdviceContextKey).
package norvora.advisor.impl;

import norvora.util.exception.RecordNotFoundException;
import norvora.workspaceservices.util.impl.RowEntity;

public class AdviceContextKeyDAO {

  public AdviceContextKey read(String name) {
    AdviceContextKey key = RowEntity.first(AdviceContextKey::new, "SELECT * FROM AdviceContextKey WHERE name=?", name);
    if (key == null) {
      throw new RecordNotFoundException("AdviceContextKey " + name);
    }
    return key;
  }
}
