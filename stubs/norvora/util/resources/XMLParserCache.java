// Stand-in for the platform's shared XML parser factory.
package norvora.util.resources;

import javax.xml.parsers.DocumentBuilderFactory;

public final class XMLParserCache {

  private static final DocumentBuilderFactory FACTORY = DocumentBuilderFactory.newInstance();

  static {
    FACTORY.setNamespaceAware(true);
  }

  private XMLParserCache() {
  }

  /** The one shared factory: settings made on it stay for its other users. */
  public static DocumentBuilderFactory getDocBuilderFactory() {
    return FACTORY;
  }
}
