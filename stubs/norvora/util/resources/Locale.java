// Stand-in for the platform's locale formatting helper.
package norvora.util.resources;

import java.text.SimpleDateFormat;
import norvora.util.type.DateTime;

public final class Locale {

  private Locale() {
  }

  /** The date-time in a SimpleDateFormat pattern, e.g. "HH:mm". */
  public static String getFormattedDateTime(DateTime dateTime, String format) {
    return new SimpleDateFormat(format).format(new java.util.Date(dateTime.asLong()));
  }
}
