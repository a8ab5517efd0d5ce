// Stand-in for a rules session: the rule objects made in it, by class and by data store entity.
package norvora.creole.execution.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;
import norvora.datastore.impl.Entity;

public final class Session {

  private final List<RuleObject> objects = new ArrayList<>();
  private final Map<Long, RuleObject> byEntity = new HashMap<>();

  public RuleObject createRuleObject(RuleClass ruleClass, Object[] args) {
    RuleObject o = new RuleObject(this, ruleClass, null, args);
    objects.add(o);
    return o;
  }

  /** Makes the rule object of a data store entity (its attributes are the entity's). */
  public RuleObject createRuleObject(RuleClass ruleClass, Entity entity) {
    RuleObject o = new RuleObject(this, ruleClass, entity, null);
    objects.add(o);
    byEntity.put(entity.getUniqueID(), o);
    return o;
  }

  /** The objects of that class, in the order made. */
  public List<RuleObject> objects(String className) {
    List<RuleObject> list = new ArrayList<>();
    for (RuleObject o : objects) {
      if (o.getRuleClass().name().equals(className)) {
        list.add(o);
      }
    }
    return list;
  }

  /** The rule object made from that entity, or null. */
  public RuleObject objectOf(Entity entity) {
    return byEntity.get(entity.getUniqueID());
  }

  List<RuleObject> allObjects() {
    return objects;
  }
}
