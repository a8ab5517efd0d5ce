// Stand-in for the platform's day-precision date value.
package norvora.util.type;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Date implements Serializable, Comparable<Date> {

  private static final long serialVersionUID = 1L;

  public static final Date kZeroDate = new Date();

  private final long millis;

  /** The zero date. */
  public Date() {
    this.millis = 0L;
  }

  public Date(long millis) {
    this.millis = millis == 0L ? 0L : startOfDay(millis);
  }

  public Date(DateTime dateTime) {
    this(dateTime.asLong());
  }

  private static long startOfDay(long millis) {
    Calendar c = new GregorianCalendar();
    c.setTimeInMillis(millis);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis();
  }

  public static Date getCurrentDate() {
    return norvora.util.transaction.TransactionInfo.getSystemDate();
  }

  /** Parses yyyyMMdd or yyyy-MM-dd (time part ignored); empty text is the zero date. */
  public static Date getDate(String text) {
    if (text == null || text.trim().isEmpty()) {
      return kZeroDate;
    }
    String t = text.trim();
    String pattern = t.length() >= 10 && t.charAt(4) == '-' ? "yyyy-MM-dd" : "yyyyMMdd";
    try {
      SimpleDateFormat f = new SimpleDateFormat(pattern);
      f.setLenient(false);
      return new Date(f.parse(t.substring(0, pattern.length())).getTime());
    } catch (ParseException | StringIndexOutOfBoundsException e) {
      throw new IllegalArgumentException("Not a date: " + text, e);
    }
  }

  public static Date getFromJavaUtilDate(java.util.Date date) {
    return date == null ? kZeroDate : new Date(date.getTime());
  }

  public Calendar getCalendar() {
    Calendar c = new GregorianCalendar();
    c.setTimeInMillis(millis);
    return c;
  }

  public Date addDays(int days) {
    Calendar c = getCalendar();
    c.add(Calendar.DAY_OF_MONTH, days);
    return new Date(c.getTimeInMillis());
  }

  public boolean before(Date other) {
    return compareTo(other) < 0;
  }

  public boolean after(Date other) {
    return compareTo(other) > 0;
  }

  @Override
  public int compareTo(Date other) {
    return Long.compare(millis, other.millis);
  }

  public boolean isZero() {
    return millis == 0L;
  }

  public DateTime getDateTime() {
    return new DateTime(millis);
  }

  public long asLong() {
    return millis;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Date && ((Date) o).millis == millis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  /** yyyyMMdd, empty for the zero date. */
  @Override
  public String toString() {
    return isZero() ? "" : new SimpleDateFormat("yyyyMMdd").format(new java.util.Date(millis));
  }
}
