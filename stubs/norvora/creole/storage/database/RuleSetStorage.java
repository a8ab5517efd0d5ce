// Stand-in for a stored rule set record (table RuleSetStorage): its id and name; its definition is
// the row's text or, when that is empty, the rule set shipped as norvora/creole/rulesets/<name>.rules.
package norvora.creole.storage.database;

public final class RuleSetStorage {

  private final Long id;
  private final String name;

  RuleSetStorage(Long id, String name) {
    this.id = id;
    this.name = name;
  }

  public Long getID() {
    return id;
  }

  public String name() {
    return name;
  }
}
