/*
 * Carries the state shared by page builders as they emit result XML: the element new output is
 * appended under, the input element being read, the result document and the motivation being
 * shown. Builders make a new context for each nested level instead of changing one in place.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.motivations.impl.Motivation;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;

class PageBuilderContext {

  private final Element parentPageBuilderElement;
  private Element currentElement;
  private final Document document;
  private final Motivation relatedMotivation;

  PageBuilderContext(final Element parentPageBuilderElement,
    final Element currentElement, final Document document,
    final Motivation motivation) {
    this.parentPageBuilderElement = parentPageBuilderElement;
    this.currentElement = currentElement;
    this.document = document;
    this.relatedMotivation = motivation;
  }

  /**
   * Leaves the current element null, so callers of this form must not read getCurrentElement.
   */
  PageBuilderContext(final Element parentPageBuilderElement,
    final Document document, final Motivation motivation) {
    this.parentPageBuilderElement = parentPageBuilderElement;
    this.document = document;
    this.relatedMotivation = motivation;
  }

  Document getResultDocument() {
    return document;
  }

  Motivation getMotivation() {
    return relatedMotivation;
  }

  Element getParentPageBuilderElement() {
    return parentPageBuilderElement;
  }

  Element getCurrentElement() {
    return currentElement;
  }

}
