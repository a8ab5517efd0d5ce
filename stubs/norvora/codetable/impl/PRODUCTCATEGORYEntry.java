// Stand-in for the PRODUCTCATEGORY code table entries.
package norvora.codetable.impl;

public final class PRODUCTCATEGORYEntry extends CodeTableEntry {

  public static final String TABLENAME = "PRODUCTCATEGORY";

  private PRODUCTCATEGORYEntry(String code) {
    super(TABLENAME, code);
  }

  public static PRODUCTCATEGORYEntry get(String code) {
    return (PRODUCTCATEGORYEntry) lookup(TABLENAME, code, PRODUCTCATEGORYEntry::new);
  }
}
