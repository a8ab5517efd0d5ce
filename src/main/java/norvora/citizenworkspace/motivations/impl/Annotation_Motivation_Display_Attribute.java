/*
 * Marker annotation that carries no data of its own. It reports its element name, never reports
 * validation problems, reads nothing from its XML element, and writes only that name as character
 * text into rule documentation. Equality depends on type alone, so any two instances are
 * interchangeable.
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
 * This annotation indicates that a type or attribute is to be treated as a
 * Motivation Display Attribute
 * 
 */
public class Annotation_Motivation_Display_Attribute extends AbstractAnnotation {

  // __________________________________________________________________________
  /* The name of this annotation element */
  public static final String kXMLElement_Motivation_Display_Attribute = "Motivation_Display_Attribute";

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#definitionName()
   */
  public String definitionName() {
    return kXMLElement_Motivation_Display_Attribute;
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#validate(java.util.Map)
   */
  public ValidationProblemCollection validate(Map<String,RuleSet> anchoredRuleSetsMap) {
    // A fresh empty collection is returned on each call, so this annotation never adds a problem,
    // whatever rule sets the map holds.
    return new ValidationProblemCollection();
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   * 
   * @see norvora.creole.ruleitem.Annotation#writeRuleDoc(org.xml.sax.ContentHandler,
   * norvora.creole.ruledoc.DocumentationContext
   */
  public void writeRuleDoc(ContentHandler contentHandler,
    DocumentationContext documentationContext) throws SAXException {
    final SimpleContentHandler simpleContentHandler = new SimpleContentHandler(
      contentHandler);
    // The name goes out as character data through the wrapper, not as a nested element with
    // attributes.
    simpleContentHandler.chars(kXMLElement_Motivation_Display_Attribute);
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
    // instanceof is false for null, so equals(null) yields false; any other instance of this
    // class, or of a subclass, counts as equal.
    if (obj instanceof Annotation_Motivation_Display_Attribute) {
      return true;
    } else {
      return false;
    }
  }

  // __________________________________________________________________________
  public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, since every instance equals every
    // other; all instances share one hash bucket.
    return 1;
  }
}
