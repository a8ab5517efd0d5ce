/*
 * Wraps an alert rule object; getMessage looks up its message attribute through the
 * RuleObjectWrapper message helper, and Triage writes the text into the result XML.
 */
package norvora.triage.rules.impl;

import norvora.citizenworkspace.rules.impl.Message;
import norvora.citizenworkspace.rules.impl.RuleObjectWrapper;
import norvora.creole.execution.RuleObject;

/**
 * A warning the triage gives.
 */
public class AlertMessage extends RuleObjectWrapper {

  public AlertMessage(RuleObject ruleObject) {
    super(ruleObject);
  }

  public Message getMessage() {
    return message("message");
  }
}
