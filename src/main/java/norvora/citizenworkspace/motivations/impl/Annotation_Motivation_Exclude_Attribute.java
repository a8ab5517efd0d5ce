/*
 * Marker annotation with no attributes. It names its XML element, passes validation
 * unconditionally, ignores the element's content when read, and writes only its element name as
 * text into rule documentation. Equality and hashing treat every instance as the same value, which
 * suits an annotation that holds no state.
 */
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
 * This annotation indicates that a type or attribute is to be excluded when
 * performing a manual mapping from a parsed Motivation to a rules engine data
 * store
 * 
 */
public class Annotation_Motivation_Exclude_Attribute extends
  AbstractAnnotation {

  // __________________________________________________________________________
  /* The name of this annotation element */
  public static final String kXMLElement_Motivation_Exclude_Attribute = "Motivation_Exclude_Attribute";

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#definitionName()
   */
  public String definitionName() {
    return kXMLElement_Motivation_Exclude_Attribute;
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#validate(java.util.Map)
   */
  public ValidationProblemCollection validate(
    Map<String, RuleSet> anchoredRuleSetsMap) {
    // Validation has nothing to check because the annotation holds no values, so an empty
    // collection is returned regardless of the anchored rule sets passed in.
    return new ValidationProblemCollection();
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#writeRuleDoc(org.xml.sax.ContentHandler,
   *      norvora.creole.ruledoc.DocumentationContext)
   */
  public void writeRuleDoc(ContentHandler contentHandler,
    DocumentationContext documentationContext) throws SAXException {
    final SimpleContentHandler simpleContentHandler = new SimpleContentHandler(
      contentHandler);
    // Only the plain element name is emitted; the documentation context argument is not consulted.
    simpleContentHandler.chars(kXMLElement_Motivation_Exclude_Attribute);
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.impl.AbstractAnnotation#readAnnotationXML(norvora.creole.xml.LocatedElement)
   */
  protected void readAnnotationXML(LocatedElement xmlElement) {
  }

  // __________________________________________________________________________
  public boolean equals(Object obj) {
    // Type alone decides equality; null and objects of other annotation classes fall to the false
    // branch.
    if (obj instanceof Annotation_Motivation_Exclude_Attribute) {
      return true;
    } else {
      return false;
    }
  }

  // __________________________________________________________________________
  public int hashCode() {
    // Returning 1 for every instance keeps the equals and hashCode contract: equal objects must
    // share a hash.
    return 1;
  }

}
