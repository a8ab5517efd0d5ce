// Stand-in for the CONCERNROLESTATUS code table entries.
package norvora.codetable.impl;

public final class CONCERNROLESTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "CONCERNROLESTATUS";

  public static final CONCERNROLESTATUSEntry CURRENT = new CONCERNROLESTATUSEntry("CRS1");

  private CONCERNROLESTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  public static CONCERNROLESTATUSEntry get(String code) {
    return (CONCERNROLESTATUSEntry) lookup(TABLENAME, code, CONCERNROLESTATUSEntry::new);
  }
}
