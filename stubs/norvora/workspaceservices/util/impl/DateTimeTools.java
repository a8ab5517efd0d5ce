// Stand-in for the workspace services' date formatting helper.
package norvora.workspaceservices.util.impl;

import java.text.SimpleDateFormat;
import norvora.util.type.Date;

public final class DateTimeTools {

  private DateTimeTools() {
  }

  /** yyyy-MM-dd; empty for the zero date. */
  public static String formatDateISO(Date date) {
    return date == null || date.isZero() ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(date.asLong()));
  }
}
