// Stand-in for the platform XML tree's checked exception (an XPath that cannot be evaluated).
package norvora.common.util.xml.dom;

public class DOMException extends Exception {

  private static final long serialVersionUID = 1L;

  public DOMException(String message) {
    super(message);
  }
}
