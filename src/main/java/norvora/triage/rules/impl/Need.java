/*
 * Wraps a need rule object, reading identifier, priority and description through the base helpers;
 * Triage writes all three into the result XML, where the priority later orders services.
 */
package norvora.triage.rules.impl;

import norvora.citizenworkspace.rules.impl.Message;
import norvora.citizenworkspace.rules.impl.RuleObjectWrapper;
import norvora.creole.execution.RuleObject;

/**
 * A need the triage finds, with its priority (1 first).
 */
public class Need extends RuleObjectWrapper {

  public Need(RuleObject ruleObject) {
    super(ruleObject);
  }

  public String getIdentifier() {
    return text("identifier");
  }

  public Integer getPriority() {
    return number("priority");
  }

  public Message getDescription() {
    return message("description");
  }
}
