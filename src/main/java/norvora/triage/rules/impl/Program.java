/*
 * Wraps a program rule object; Triage writes its programTypeReference and appropriate flag into
 * the result XML, the flag under TriageResultHelper.XML_ELIGIBLE.
 */
package norvora.triage.rules.impl;

import norvora.citizenworkspace.rules.impl.RuleObjectWrapper;
import norvora.creole.execution.RuleObject;

/**
 * A program the triage suggests.
 */
public class Program extends RuleObjectWrapper {

  public Program(RuleObject ruleObject) {
    super(ruleObject);
  }

  public String getProgramTypeReference() {
    return text("programTypeReference");
  }

  public Boolean getAppropriate() {
    return flag("appropriate");
  }
}
