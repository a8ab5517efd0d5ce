// Stand-in for the link widget builder: toString() gives the link as an XML fragment.
package norvora.cefwidgets.docbuilder.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkBuilder {

  private final Map<String, String> attributes = new LinkedHashMap<>();
  private final Map<String, String> parameters = new LinkedHashMap<>();

  private LinkBuilder(String text, String target) {
    attributes.put("text", text);
    attributes.put("target", target);
  }

  public static LinkBuilder createLink(String text, String target) {
    return new LinkBuilder(text, target);
  }

  public void addParameter(String name, String value) {
    parameters.put(name, value);
  }

  public void openAsModal() {
    attributes.put("modal", "true");
  }

  public void openInNewWindow() {
    attributes.put("new-window", "true");
  }

  public void openInNewWindow(Integer height, Integer width) {
    openInNewWindow();
    attributes.put("height", String.valueOf(height));
    attributes.put("width", String.valueOf(width));
  }

  public void hideMenuBar() {
    attributes.put("menubar", "false");
  }

  public void hideToolBar() {
    attributes.put("toolbar", "false");
  }

  private static String xml(String s) {
    return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
      .replace("\"", "&quot;");
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("<link");
    for (Map.Entry<String, String> a : attributes.entrySet()) {
      sb.append(' ').append(a.getKey()).append("=\"").append(xml(a.getValue())).append('"');
    }
    sb.append('>');
    for (Map.Entry<String, String> p : parameters.entrySet()) {
      sb.append("<parameter name=\"").append(xml(p.getKey())).append("\" value=\"")
        .append(xml(p.getValue())).append("\"/>");
    }
    return sb.append("</link>").toString();
  }
}
