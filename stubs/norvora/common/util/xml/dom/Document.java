// Stand-in for a document of the platform's XML tree: one root element.
package norvora.common.util.xml.dom;

public class Document {

  private Element root;

  public Document() {
  }

  public Document(Element root) {
    setRootElement(root);
  }

  public Document setRootElement(Element root) {
    if (this.root != null) {
      this.root.parent = null;
    }
    this.root = root;
    if (root != null) {
      root.parent = this;
    }
    return this;
  }

  /** Sets the root element (a document holds one). */
  public Document addContent(Element element) {
    return setRootElement(element);
  }

  public Element getRootElement() {
    return root;
  }
}
