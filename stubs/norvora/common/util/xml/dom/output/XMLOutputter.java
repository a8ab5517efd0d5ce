// Stand-in for the writer of the platform's XML tree: raw XML text, no indentation.
package norvora.common.util.xml.dom.output;

import java.io.IOException;
import java.io.Writer;
import norvora.common.util.xml.dom.Attribute;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;

public class XMLOutputter {

  public XMLOutputter() {
  }

  public XMLOutputter(Format format) {
  }

  public void output(Document document, Writer out) throws IOException {
    out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    if (document.getRootElement() != null) {
      out.write(outputString(document.getRootElement()));
    }
    out.flush();
  }

  public String outputString(Element element) {
    StringBuilder sb = new StringBuilder();
    write(element, sb);
    return sb.toString();
  }

  private static void write(Element e, StringBuilder sb) {
    sb.append('<').append(e.getName());
    for (Attribute a : e.getAttributes()) {
      sb.append(' ').append(a.getName()).append("=\"").append(escape(a.getValue(), true)).append('"');
    }
    if (e.getContent().isEmpty()) {
      sb.append(" />");
      return;
    }
    sb.append('>');
    for (Object o : e.getContent()) {
      if (o instanceof Element) {
        write((Element) o, sb);
      } else {
        sb.append(escape((String) o, false));
      }
    }
    sb.append("</").append(e.getName()).append('>');
  }

  private static String escape(String s, boolean attribute) {
    StringBuilder sb = new StringBuilder();
    for (char c : s.toCharArray()) {
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append(attribute ? "&quot;" : "\""); break;
        case '\n': sb.append(attribute ? "&#xA;" : "\n"); break;
        case '\r': sb.append("&#xD;"); break;
        case '\t': sb.append(attribute ? "&#x9;" : "\t"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
