/*
 * Wraps an intake application rule object, exposing its intakeApplicationIdentifier text and
 * appropriate flag through the base helpers; Triage writes both into the result XML.
 */
package norvora.triage.rules.impl;

import norvora.citizenworkspace.rules.impl.RuleObjectWrapper;
import norvora.creole.execution.RuleObject;

/**
 * An intake application the triage suggests.
 */
public class IntakeApplication extends RuleObjectWrapper {

  public IntakeApplication(RuleObject ruleObject) {
    super(ruleObject);
  }

  public String intakeApplicationIdentifier() {
    return text("intakeApplicationIdentifier");
  }

  public Boolean appropriate() {
    return flag("appropriate");
  }
}
