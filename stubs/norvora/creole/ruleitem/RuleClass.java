// Stand-in for a rule class of a rule set.
package norvora.creole.ruleitem;

import java.util.ArrayList;
import java.util.List;

public final class RuleClass {

  private final RuleSet ruleSet;
  private final String name;
  final List<RuleItemAnnotation> annotations = new ArrayList<>();
  final List<RuleAttribute> attributes = new ArrayList<>();

  RuleClass(RuleSet ruleSet, String name) {
    this.ruleSet = ruleSet;
    this.name = name;
  }

  public String name() {
    return name;
  }

  public RuleSet ruleSet() {
    return ruleSet;
  }

  public List<RuleItemAnnotation> annotations() {
    return annotations;
  }

  public List<RuleAttribute> allAttributes() {
    return attributes;
  }

  /** The attribute of that name, or null. */
  public RuleAttribute attribute(String attributeName) {
    for (RuleAttribute a : attributes) {
      if (a.name().equals(attributeName)) {
        return a;
      }
    }
    return null;
  }
}
