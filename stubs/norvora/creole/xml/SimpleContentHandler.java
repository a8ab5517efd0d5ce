// Stand-in for the rules engine's SAX writing helper.
package norvora.creole.xml;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public final class SimpleContentHandler {

  private final ContentHandler out;

  public SimpleContentHandler(ContentHandler out) {
    this.out = out;
  }

  public void chars(String text) throws SAXException {
    out.characters(text.toCharArray(), 0, text.length());
  }
}
