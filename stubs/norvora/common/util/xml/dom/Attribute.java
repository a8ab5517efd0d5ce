// Stand-in for an attribute of the platform's XML tree.
package norvora.common.util.xml.dom;

public class Attribute {

  private final String name;
  private final String value;

  public Attribute(String name, String value) {
    this.name = name;
    this.value = value == null ? "" : value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
