package norvora.citizenworkspace.motivations.impl;

import norvora.creole.ruledoc.DocumentationContext;
import norvora.creole.ruleitem.AbstractAnnotation;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.validation.ValidationProblemCollection;
import norvora.creole.xml.LocatedElement;
import norvora.creole.xml.SimpleContentHandler;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * This annotation indicates that a type or attribute is to be treated as a
 * Motivation Display Element which is correlated with results calculated by the
 * motivation result calculation strategy
 *  
 */
public class Annotation_Motivation_Display_Element extends AbstractAnnotation {

  /* The name of this anchored annotation element */
  public static final String kXMLElement_Motivation_Display_Element = "Motivation_Display_Element";

  /* This annotation has one XML-attribute : resultSchemaElement */
  public static final String kXMLAttribute_resultSchemaElement = "resultSchemaElement";

  /**
   * The name of the element on the target schema that receives the motivation
   * result data.
   */
  private String resultSchemaElement;

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#definitionName()
   */
  public String definitionName() {
    // The definition name is the XML element name, so the two must stay in step.
    return kXMLElement_Motivation_Display_Element;
  }

  /**
   * Null when the resultSchemaElement XML-attribute was absent or readAnnotationXML has not yet
   * run.
   */
  public String getResultSchemaElement() {
    return this.resultSchemaElement;
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#validate(java.util.Map)
   */
  public ValidationProblemCollection validate(
    final Map<String, RuleSet> anchoredRuleSetsMap) {
    // No rules are enforced here, so the collection is always empty, even when resultSchemaElement
    // is missing.
    final ValidationProblemCollection problems = new ValidationProblemCollection();

    return problems;
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#writeRuleDoc(org.xml.sax.ContentHandler,
   * norvora.creole.ruledoc.DocumentationContext)
   */
  public void writeRuleDoc(final ContentHandler out,
    final DocumentationContext docContext) throws SAXException {
    final SimpleContentHandler simpleContentHandler = new SimpleContentHandler(
      out);
    // Only the annotation name is written to the rule documentation; resultSchemaElement is not
    // shown.
    simpleContentHandler.chars(kXMLElement_Motivation_Display_Element);
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.impl.AbstractAnnotation#readAnnotationXML(norvora.creole.xml.LocatedElement)
   */
  protected void readAnnotationXML(final LocatedElement xmlElement) {
    // This is the only state the annotation holds, and equals and hashCode both depend on it.
    resultSchemaElement = xmlElement
      .getAttributeValue(kXMLAttribute_resultSchemaElement);
  }

  // __________________________________________________________________________
  // {@inheritDoc}
  public boolean equals(final Object obj) {
    if (obj instanceof Annotation_Motivation_Display_Element) {
      Annotation_Motivation_Display_Element otherAnnotation = (Annotation_Motivation_Display_Element) obj;
      // The match ignores case, so "Result" and "result" count as the same target element. Two null
      // resultSchemaElement values count as equal.
      if(getResultSchemaElement() == null ? otherAnnotation.getResultSchemaElement() == null : getResultSchemaElement().equalsIgnoreCase(otherAnnotation.getResultSchemaElement())){ return true;}
    }
    return false;
  }

  // __________________________________________________________________________
  // {@inheritDoc}
  public int hashCode() {
    // This is a case-sensitive hash under a case-insensitive equals, so two equal annotations that
    // differ only in case can hash differently.
    return getResultSchemaElement() == null ? 0 : getResultSchemaElement().hashCode();
  }
}
