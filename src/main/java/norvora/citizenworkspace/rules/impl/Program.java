/*
 * Reads the screening result for one program type from a rule object, naming each attribute for
 * the typed getters of RuleObjectWrapper.
 */
package norvora.citizenworkspace.rules.impl;

import norvora.creole.execution.RuleObject;

/**
 * The screening result of one program type.
 */
public class Program extends RuleObjectWrapper {

  public Program(RuleObject ruleObject) {
    super(ruleObject);
  }

  public String programTypeReference() {
    return text("programTypeReference");
  }

  public Boolean eligible() {
    return flag("eligible");
  }

  public Message explanation() {
    return message("explanation");
  }
}
