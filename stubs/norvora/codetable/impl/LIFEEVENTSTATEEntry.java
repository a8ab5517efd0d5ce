// Stand-in for the LIFEEVENTSTATE code table entries.
package norvora.codetable.impl;

public final class LIFEEVENTSTATEEntry extends CodeTableEntry {

  public static final String TABLENAME = "LIFEEVENTSTATE";

  public static final LIFEEVENTSTATEEntry PENDING = new LIFEEVENTSTATEEntry("LES1");
  public static final LIFEEVENTSTATEEntry COMPLETED = new LIFEEVENTSTATEEntry("LES2");

  private LIFEEVENTSTATEEntry(String code) {
    super(TABLENAME, code);
  }

  public static LIFEEVENTSTATEEntry get(String code) {
    return (LIFEEVENTSTATEEntry) lookup(TABLENAME, code, LIFEEVENTSTATEEntry::new);
  }
}
