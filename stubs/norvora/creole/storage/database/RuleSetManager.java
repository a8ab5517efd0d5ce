// Stand-in for the rule set manager: reads and parses a rule set by name (the stored row's text,
// else the shipped norvora/creole/rulesets/<name>.rules), with the annotations the modules bind.
package norvora.creole.storage.database;

import com.google.inject.Inject;
import com.google.inject.Provider;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import norvora.creole.ruleitem.RuleItemAnnotation;
import norvora.creole.ruleitem.RuleSet;
import norvora.util.internal.Sql;

public class RuleSetManager {

  @Inject(optional = true)
  private Map<String, Provider<RuleItemAnnotation>> annotations = Collections.emptyMap();

  /** The rule set of that name, or null when there is none. */
  public RuleSet readRuleSet(String name) {
    List<Object[]> rows = Sql.query("SELECT definition FROM RuleSetStorage WHERE name = ?", name);
    String text = rows.isEmpty() || rows.get(0)[0] == null ? shipped(name) : (String) rows.get(0)[0];
    return text == null ? null : RuleSet.parse(name, text, annotations);
  }

  static String shipped(String name) {
    try (InputStream in = RuleSetManager.class.getClassLoader()
      .getResourceAsStream("norvora/creole/rulesets/" + name + ".rules")) {
      return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
