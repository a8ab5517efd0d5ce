// Stand-in for the loader of data store data into a rules session: one rule object per entity of
// the tree whose type names a class of the rule set.
package norvora.creole.impl;

import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.datastore.impl.Entity;

public final class DataStoreRuleObjectCreator {

  public void createRuleObjects(Session session, RuleSet ruleSet, Entity entity) {
    RuleClass c = ruleSet.findClass(entity.getEntityType().getName());
    if (c != null && session.objectOf(entity) == null) {
      session.createRuleObject(c, entity);
    }
    for (Entity child : entity.getAllChildEntities()) {
      createRuleObjects(session, ruleSet, child);
    }
  }
}
