// Stand-in for the CURRENCY code table entries.
package norvora.codetable.impl;

public final class CURRENCYEntry extends CodeTableEntry {

  public static final String TABLENAME = "CURRENCY";

  private CURRENCYEntry(String code) {
    super(TABLENAME, code);
  }

  public static CURRENCYEntry get(String code) {
    return (CURRENCYEntry) lookup(TABLENAME, code, CURRENCYEntry::new);
  }
}
