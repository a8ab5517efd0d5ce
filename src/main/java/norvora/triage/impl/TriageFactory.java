package norvora.triage.impl;

import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.datastore.impl.Entity;

/**
 * Makes triages of a rule set over the answers in a data store.
 */
public class TriageFactory {

  /**
   * A triage that evaluates the rule class of the rule set over the data store entities under the
   * root, and keeps its result as a result of the triage type.
   */
  public Triage createTriage(RuleSetStorage ruleSetStorage, Entity datastoreRootEntity,
    String rulesClassName, TRIAGETYPEEntry triageType) {
    // Nothing is evaluated here. The rule set is read only when performTriage runs, and each such
    // call stores a new result.
    return new Triage(ruleSetStorage, datastoreRootEntity, rulesClassName, triageType);
  }
}
