// Stand-in for an element of a rule set definition: here an annotation's key=value settings.
package norvora.creole.xml;

import java.util.Map;

public final class LocatedElement {

  private final Map<String, String> attributes;

  public LocatedElement(Map<String, String> attributes) {
    this.attributes = attributes;
  }

  public String getAttributeValue(String name) {
    return attributes.get(name);
  }
}
