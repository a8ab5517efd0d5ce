/*
 * Wraps a service rule object; Triage writes its reference, group flag and needIdentifier into the
 * result XML, and the need identifier decides where the service is ranked.
 */
package norvora.triage.rules.impl;

import norvora.citizenworkspace.rules.impl.RuleObjectWrapper;
import norvora.creole.execution.RuleObject;

/**
 * A service the triage suggests for a need.
 */
public class ServiceType extends RuleObjectWrapper {

  public ServiceType(RuleObject ruleObject) {
    super(ruleObject);
  }

  public String serviceReference() {
    return text("serviceReference");
  }

  public Boolean groupInd() {
    return flag("groupInd");
  }

  public String needIdentifier() {
    return text("needIdentifier");
  }
}
