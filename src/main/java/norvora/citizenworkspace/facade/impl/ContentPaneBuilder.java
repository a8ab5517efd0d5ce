/*
 * Builds one element named by the context's element name, sets its href to the context's URI,
 * appends it to the parent element and returns it.
 */
package norvora.citizenworkspace.facade.impl;

import norvora.common.util.xml.dom.Element;

/**
 * Page builder for a contentpane element
 *
 */
public class ContentPaneBuilder implements MotivationResultPageBuilder {

  @Override
  public Element buildPage(final PageBuilderContext context){

    // The assert runs only when assertions are enabled; otherwise another context type fails at
    // the cast below with ClassCastException.
    assert (context instanceof ContentPaneBuilderContext);

    final ContentPaneBuilderContext contentPaneContext =
      (ContentPaneBuilderContext) context;

    final Element contentPane =
      new Element(contentPaneContext.getElementName());
    contentPane.setAttribute("href", contentPaneContext.getHref());

    context.getParentPageBuilderElement().addContent(contentPane);

    return contentPane;
  }
}
