/*
 * Wraps one rule object for subclasses, and every typed getter calls value to read the named
 * attribute from it.
 */
package norvora.citizenworkspace.rules.impl;

import norvora.creole.execution.RuleObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed access to the attributes of a rule object, for the rule class wrappers.
 */
public abstract class RuleObjectWrapper {

  private final RuleObject ruleObject;

  protected RuleObjectWrapper(RuleObject ruleObject) {
    this.ruleObject = ruleObject;
  }

  protected Object value(String attribute) {
    return ruleObject.getAttributeValue(attribute).getValue();
  }

  protected String text(String attribute) {
    final Object value = value(attribute);
    return value == null ? null : String.valueOf(value);
  }

  protected Boolean flag(String attribute) {
    final Object value = value(attribute);
    // A value that is not a Boolean is parsed from its text, so "TRUE" gives true, while "yes" or
    // a null value (text "null") gives false.
    return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(String.valueOf(value));
  }

  protected Integer number(String attribute) {
    final Object value = value(attribute);
    // A Number is truncated by intValue, so 2.9 gives 2; any other value is parsed as text, so a
    // null or non-numeric value throws NumberFormatException.
    return value instanceof Number ? ((Number) value).intValue()
      : Integer.valueOf(String.valueOf(value));
  }

  protected Message message(String attribute) {
    return new Message(text(attribute));
  }

  /**
   * The rule objects a list attribute holds.
   */
  protected List<RuleObject> objects(String attribute) {
    final List<RuleObject> objects = new ArrayList<RuleObject>();
    for (Object value : (List<?>) value(attribute)) {
      objects.add((RuleObject) value);
    }
    return objects;
  }
}
