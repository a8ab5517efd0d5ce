// Stand-in for the stored rule set reader; a shipped rule set gets its row when first read by name.
package norvora.creole.storage.database;

import java.util.List;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;
import norvora.util.type.UniqueID;

public class RuleSetStorageDAO {

  public RuleSetStorage readBy(String name) {
    List<Object[]> rows = Sql.query("SELECT ruleSetID FROM RuleSetStorage WHERE name = ?", name);
    if (!rows.isEmpty()) {
      return new RuleSetStorage((Long) rows.get(0)[0], name);
    }
    if (RuleSetManager.shipped(name) == null) {
      throw new RecordNotFoundException("RuleSetStorage " + name);
    }
    long id = UniqueID.nextUniqueID();
    Sql.update("INSERT INTO RuleSetStorage(ruleSetID, name) VALUES(?, ?)", id, name);
    return new RuleSetStorage(id, name);
  }
}
