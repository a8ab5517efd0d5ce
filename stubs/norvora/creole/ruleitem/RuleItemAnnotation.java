// Stand-in for an annotation of a rule class or attribute.
package norvora.creole.ruleitem;

import java.util.Map;
import norvora.creole.ruledoc.DocumentationContext;
import norvora.creole.validation.ValidationProblemCollection;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public interface RuleItemAnnotation {

  String definitionName();

  ValidationProblemCollection validate(Map<String, RuleSet> anchoredRuleSets);

  void writeRuleDoc(ContentHandler out, DocumentationContext context) throws SAXException;
}
