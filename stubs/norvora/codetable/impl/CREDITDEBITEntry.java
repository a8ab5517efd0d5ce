// Stand-in for the CREDITDEBIT code table entries.
package norvora.codetable.impl;

public final class CREDITDEBITEntry extends CodeTableEntry {

  public static final String TABLENAME = "CREDITDEBIT";

  public static final CREDITDEBITEntry CREDIT = new CREDITDEBITEntry("CD1");
  public static final CREDITDEBITEntry DEBIT = new CREDITDEBITEntry("CD2");

  private CREDITDEBITEntry(String code) {
    super(TABLENAME, code);
  }

  public static CREDITDEBITEntry get(String code) {
    return (CREDITDEBITEntry) lookup(TABLENAME, code, CREDITDEBITEntry::new);
  }
}
