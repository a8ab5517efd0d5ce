// Stand-in for the base of annotations bound by name (MapBinder<String, RuleItemAnnotation>);
// a rule set line "@Name key=value ..." makes one and gives it the settings.
package norvora.creole.ruleitem;

import norvora.creole.xml.LocatedElement;

public abstract class AbstractAnnotation implements RuleItemAnnotation {

  protected abstract void readAnnotationXML(LocatedElement xmlElement);
}
