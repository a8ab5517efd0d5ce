// Stand-in for the builder of an advice context's XML: <advice-context name><advice><title/><text/></advice>...
package norvora.advisor.impl;

import norvora.common.util.xml.dom.Element;

public class JDOMAdvice2XMLBuilder {

  public Element buildElement(AdviceContext context) {
    Element root = new Element("advice-context").setAttribute("name", context.name);
    for (String[] advice : context.advice) {
      root.addContent(new Element("advice").addContent(new Element("title").setText(advice[0]))
        .addContent(new Element("text").setText(advice[1])));
    }
    return root;
  }
}
