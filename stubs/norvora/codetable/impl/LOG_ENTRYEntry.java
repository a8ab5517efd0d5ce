// Stand-in for the LOG_ENTRY code table entries.
package norvora.codetable.impl;

public final class LOG_ENTRYEntry extends CodeTableEntry {

  public static final String TABLENAME = "LOG_ENTRY";

  public static final LOG_ENTRYEntry PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION =
    new LOG_ENTRYEntry("LE2");

  private LOG_ENTRYEntry(String code) {
    super(TABLENAME, code);
  }

  public static LOG_ENTRYEntry get(String code) {
    return (LOG_ENTRYEntry) lookup(TABLENAME, code, LOG_ENTRYEntry::new);
  }
}
