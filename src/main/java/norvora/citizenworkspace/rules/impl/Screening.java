package norvora.citizenworkspace.rules.impl;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * A screening rule object: made with the references of the program types to screen for.
 */
public class Screening extends RuleObjectWrapper {

  public Screening(Session session, Date calculationDate, RuleClass ruleClass,
    List<String> programsToScreenFor) {
    // The program references are the only value given when the rule object is made.
    super(session.createRuleObject(ruleClass, new Object[] {programsToScreenFor}));
  }

  /**
   * A program result for each program screened for.
   */
  public List<Program> screenedPrograms() {
    final List<Program> programs = new ArrayList<Program>();
    // Each result keeps the order of the screenedPrograms list.
    for (RuleObject program : objects("screenedPrograms")) {
      programs.add(new Program(program));
    }
    return programs;
  }
}
