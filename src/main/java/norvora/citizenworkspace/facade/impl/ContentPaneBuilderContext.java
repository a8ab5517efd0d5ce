package norvora.citizenworkspace.facade.impl;

import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;

/**
 * The context for a content pane.
 */
public class ContentPaneBuilderContext extends PageBuilderContext {

  private final String uri;
  private final String elementName;

  ContentPaneBuilderContext(final Element parentPageBuilderElement,
    final Document document,
    final norvora.citizenworkspace.motivations.impl.Motivation motivation,
    final String uri,
    final String elementName) {

    super(parentPageBuilderElement, document, motivation);

    this.uri = uri;
    // The URI becomes the href attribute and the element name becomes the tag, such as "tooltip"
    // or "contentpane", so one builder serves different template locations.
    this.elementName = elementName;
  }

  /**
   * Returns the content pane URI.
   *
   * @return the content pane URI
   */
  String getHref() {
    return this.uri;
  }

  /**
   * Returns the element name for the content, this is used to allow different
   * content types to be related to different template locations.
   *
   * @return the element name for the content
   */
  String getElementName() {
    return this.elementName;
  }
}
