// Stand-in for the DAYOFWEEK code table entries.
package norvora.codetable.impl;

public final class DAYOFWEEKEntry extends CodeTableEntry {

  public static final String TABLENAME = "DAYOFWEEK";

  private DAYOFWEEKEntry(String code) {
    super(TABLENAME, code);
  }

  public static DAYOFWEEKEntry get(String code) {
    return (DAYOFWEEKEntry) lookup(TABLENAME, code, DAYOFWEEKEntry::new);
  }
}
