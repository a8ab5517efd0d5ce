// Stand-in for the XPath of the platform's XML tree. It evaluates location paths of child steps:
// "/" (the document), absolute "/A/B" and relative "A/B" paths, "*" and "." steps and 1-based
// positional predicates ("Category[2]/Result[1]/Person").
package norvora.common.util.xml.dom.xpath;

import java.util.ArrayList;
import java.util.List;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;

public class XPath {

  private final boolean absolute;
  private final List<String> names = new ArrayList<>();
  private final List<Integer> positions = new ArrayList<>();

  public XPath(String expr) throws DOMException {
    String path = expr == null ? "" : expr.trim();
    absolute = path.startsWith("/");
    if (absolute) {
      path = path.substring(1);
    }
    if (path.isEmpty()) {
      if (!absolute) {
        throw new DOMException("Empty XPath");
      }
      return;
    }
    // An empty step, as in "A//B", throws here; XPath reads "//" as descendant-or-self.
    for (String step : path.split("/", -1)) {
      int position = 0;
      int open = step.indexOf('[');
      if (open >= 0) {
        try {
          if (!step.endsWith("]")) {
            throw new NumberFormatException();
          }
          position = Integer.parseInt(step.substring(open + 1, step.length() - 1).trim());
        } catch (NumberFormatException e) {
          throw new DOMException("Unsupported predicate in XPath " + expr);
        }
        step = step.substring(0, open);
      }
      if (!step.equals("*") && !step.equals(".") && !step.matches("[\\w.\\-:]+") || position < 0) {
        throw new DOMException("Unsupported step '" + step + "' in XPath " + expr);
      }
      names.add(step);
      positions.add(position);
    }
  }

  /** The nodes (Document or Elements) the path selects from the context Document or Element. */
  @SuppressWarnings("rawtypes")
  public List selectNodes(Object context) throws DOMException {
    if (!(context instanceof Document) && !(context instanceof Element)) {
      throw new DOMException("XPath context must be a Document or an Element");
    }
    List<Object> nodes = new ArrayList<>();
    if (absolute) {
      nodes.add(context instanceof Document ? context : ((Element) context).getDocument());
      if (nodes.get(0) == null) {
        throw new DOMException("The element is not in a document");
      }
    } else {
      nodes.add(context);
    }
    for (int i = 0; i < names.size(); i++) {
      List<Object> next = new ArrayList<>();
      for (Object node : nodes) {
        if (names.get(i).equals(".")) {
          next.add(node);
          continue;
        }
        List<Element> matches = new ArrayList<>();
        for (Element child : children(node)) {
          if (names.get(i).equals("*") || names.get(i).equals(child.getName())) {
            matches.add(child);
          }
        }
        int position = positions.get(i);
        // A [0] predicate keeps every match here, while in XPath position() is never 0, so it
        // selects nothing.
        if (position == 0) {
          next.addAll(matches);
        } else if (position <= matches.size()) {
          next.add(matches.get(position - 1));
        }
      }
      nodes = next;
    }
    return nodes;
  }

  /** The first selected node, or null. */
  public Object selectSingleDOMNode(Object context) throws DOMException {
    List<?> nodes = selectNodes(context);
    return nodes.isEmpty() ? null : nodes.get(0);
  }

  private static List<Element> children(Object node) {
    List<Element> children = new ArrayList<>();
    if (node instanceof Document) {
      if (((Document) node).getRootElement() != null) {
        children.add(((Document) node).getRootElement());
      }
    } else {
      for (Object o : ((Element) node).getContent()) {
        if (o instanceof Element) {
          children.add((Element) o);
        }
      }
    }
    return children;
  }
}
