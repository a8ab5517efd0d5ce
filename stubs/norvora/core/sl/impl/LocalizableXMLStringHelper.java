// Stand-in for the core helper that turns a localizable XML string into plain text.
package norvora.core.sl.impl;

public final class LocalizableXMLStringHelper {

  private LocalizableXMLStringHelper() {
  }

  /** The text of the XML without its markup (entities decoded); plain text is returned as it is. */
  public static String toPlainText(String text) {
    if (text == null || !text.trim().startsWith("<")) {
      return text;
    }
    return text.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim().replace("&lt;", "<")
      .replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
  }
}
