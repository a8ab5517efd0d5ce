// Stand-in for an annotation of a rule class or attribute.
package norvora.creole.ruleitem;

public interface RuleItemAnnotation {
}
