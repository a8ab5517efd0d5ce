// Stand-in for the LOCALE code table entries.
package norvora.codetable.impl;

public final class LOCALEEntry extends CodeTableEntry {

  public static final String TABLENAME = "LOCALE";

  private LOCALEEntry(String code) {
    super(TABLENAME, code);
  }

  public static LOCALEEntry get(String code) {
    return (LOCALEEntry) lookup(TABLENAME, code, LOCALEEntry::new);
  }
}
