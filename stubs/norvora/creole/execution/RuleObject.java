// Stand-in for a rule object: an instance of a rule class, made from creation arguments or from a
// data store entity, whose attributes are calculated on demand and then kept.
package norvora.creole.execution;

import java.util.HashMap;
import java.util.Map;
import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleAttribute;
import norvora.creole.ruleitem.RuleClass;
import norvora.datastore.impl.Entity;

public final class RuleObject {

  final Session session;
  private final RuleClass ruleClass;
  final Entity entity;
  private final Object[] args;
  private final Map<String, Object> values = new HashMap<>();

  public RuleObject(Session session, RuleClass ruleClass, Entity entity, Object[] args) {
    this.session = session;
    this.ruleClass = ruleClass;
    this.entity = entity;
    this.args = args == null ? new Object[0] : args;
  }

  public RuleClass getRuleClass() {
    return ruleClass;
  }

  public AttributeValue getAttributeValue(String name) {
    return new AttributeValue(() -> value(name));
  }

  private Object value(String name) {
    if (values.containsKey(name)) {
      return values.get(name);
    }
    RuleAttribute a = ruleClass.attribute(name);
    Object v;
    if (a != null && a.expression() != null) {
      v = a.expression().evaluate(this);
    } else if (a != null && a.initIndex() >= 0) {
      if (a.initIndex() >= args.length) {
        throw new CalculationException(ruleClass.name() + "." + name + " was not given");
      }
      v = args[a.initIndex()];
    } else {
      v = entity == null ? null : entity.getTypedAttribute(name);
      if (v == null || "".equals(v)) {
        throw new CalculationException(ruleClass.name() + "." + name + " has no value");
      }
    }
    values.put(name, v);
    return v;
  }

  @Override
  public String toString() {
    return ruleClass.name() + (entity == null ? "" : "#" + entity.getUniqueID());
  }
}
