// Stand-in for the platform's string utilities.
package norvora.util.resources;

import norvora.util.type.StringList;

public final class StringUtil {

  private StringUtil() {
  }

  public static boolean isNullOrEmpty(String s) {
    return s == null || s.trim().isEmpty();
  }

  /** Splits on the delimiter, trims each part and drops empty parts. */
  public static StringList delimitedText2StringListWithTrim(String text, char delimiter) {
    StringList list = new StringList();
    if (text == null) {
      return list;
    }
    for (String part : text.split(java.util.regex.Pattern.quote(String.valueOf(delimiter)))) {
      if (!part.trim().isEmpty()) {
        list.add(part.trim());
      }
    }
    return list;
  }
}
