// Stand-in for the platform's date-and-time value (millisecond precision).
package norvora.util.type;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTime implements Serializable, Comparable<DateTime> {

  private static final long serialVersionUID = 1L;

  public static final DateTime kZeroDateTime = new DateTime(0L);

  private final long millis;

  public DateTime(long millis) {
    this.millis = millis;
  }

  public static DateTime getCurrentDateTime() {
    return norvora.util.transaction.TransactionInfo.getSystemDateTime();
  }

  /** Parses yyyyMMddTHHmmss, yyyy-MM-ddTHH:mm:ss or a date alone. */
  public static DateTime getDateTime(String text) {
    if (text == null || text.trim().isEmpty()) {
      return kZeroDateTime;
    }
    String t = text.trim();
    for (String p : new String[] {"yyyyMMdd'T'HHmmss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"}) {
      try {
        SimpleDateFormat f = new SimpleDateFormat(p);
        f.setLenient(false);
        return new DateTime(f.parse(t).getTime());
      } catch (java.text.ParseException e) {
        // next form
      }
    }
    return Date.getDate(t).getDateTime();
  }

  public DateTime addTime(int hours, int minutes, int seconds) {
    return new DateTime(millis + ((hours * 60L + minutes) * 60L + seconds) * 1000L);
  }

  public boolean after(DateTime other) {
    return millis > other.millis;
  }

  public boolean before(DateTime other) {
    return millis < other.millis;
  }

  public boolean isZero() {
    return millis == 0L;
  }

  public long asLong() {
    return millis;
  }

  public Calendar getCalendar() {
    Calendar c = new GregorianCalendar();
    c.setTimeInMillis(millis);
    return c;
  }

  @Override
  public int compareTo(DateTime other) {
    return Long.compare(millis, other.millis);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DateTime && ((DateTime) o).millis == millis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  @Override
  public String toString() {
    return isZero() ? "" : new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new java.util.Date(millis));
  }
}
