// Stand-in for an attribute of a rule class: given at creation, calculated by an expression, or
// read from the rule object's data store entity.
package norvora.creole.ruleitem;

import java.util.ArrayList;
import java.util.List;
import norvora.creole.execution.Expression;

public final class RuleAttribute {

  private final String name;
  private final Expression expression;
  private final int initIndex;
  final List<RuleItemAnnotation> annotations = new ArrayList<>();

  RuleAttribute(String name, Expression expression, int initIndex) {
    this.name = name;
    this.expression = expression;
    this.initIndex = initIndex;
  }

  public String name() {
    return name;
  }

  public List<RuleItemAnnotation> annotations() {
    return annotations;
  }

  /** The expression calculating it, or null. */
  public Expression expression() {
    return expression;
  }

  /** Its position among the creation arguments, or -1. */
  public int initIndex() {
    return initIndex;
  }
}
