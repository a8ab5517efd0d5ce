// Stand-in for an element of the platform's XML tree: a name, attributes in order and content
// (child elements and text) in order.
package norvora.common.util.xml.dom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Element {

  private final String name;
  private final Map<String, Attribute> attributes = new LinkedHashMap<>();
  private final List<Object> content = new ArrayList<>();
  /** The parent Element or Document. */
  Object parent;

  public Element(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Element addContent(Element child) {
    if (child.parent instanceof Element) {
      ((Element) child.parent).content.remove(child);
    }
    child.parent = this;
    content.add(child);
    return this;
  }

  public Element addContent(String text) {
    if (text != null) {
      content.add(text);
    }
    return this;
  }

  /** Replaces all content by the text. */
  public Element setText(String text) {
    content.clear();
    return addContent(text);
  }

  /** Child elements and text strings, in order. */
  public List<Object> getContent() {
    return content;
  }

  /** The child elements of the name. */
  public List<Element> getChildren(String childName) {
    List<Element> children = new ArrayList<>();
    for (Object o : content) {
      if (o instanceof Element && ((Element) o).name.equals(childName)) {
        children.add((Element) o);
      }
    }
    return children;
  }

  public Element setAttribute(Attribute attribute) {
    attributes.put(attribute.getName(), attribute);
    return this;
  }

  public Element setAttribute(String attributeName, String value) {
    return setAttribute(new Attribute(attributeName, value));
  }

  public Attribute getAttribute(String attributeName) {
    return attributes.get(attributeName);
  }

  public String getAttributeValue(String attributeName) {
    Attribute a = attributes.get(attributeName);
    return a == null ? null : a.getValue();
  }

  public boolean removeAttribute(String attributeName) {
    return attributes.remove(attributeName) != null;
  }

  public Collection<Attribute> getAttributes() {
    return attributes.values();
  }

  /** The document the element is in, or null. */
  public Document getDocument() {
    Object p = parent;
    while (p instanceof Element) {
      p = ((Element) p).parent;
    }
    return (Document) p;
  }
}
