/*
 * Wraps a screening rule object; Triage writes its screeningIdentifier and appropriate flag into
 * the result XML, the flag under TriageResultHelper.XML_ELIGIBLE.
 */
package norvora.triage.rules.impl;

import norvora.citizenworkspace.rules.impl.RuleObjectWrapper;
import norvora.creole.execution.RuleObject;

/**
 * A screening the triage suggests.
 */
public class Screening extends RuleObjectWrapper {

  public Screening(RuleObject ruleObject) {
    super(ruleObject);
  }

  public String screeningIdentifier() {
    return text("screeningIdentifier");
  }

  public Boolean appropriate() {
    return flag("appropriate");
  }
}
