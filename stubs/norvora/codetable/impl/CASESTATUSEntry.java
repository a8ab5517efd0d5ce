// Stand-in for the CASESTATUS code table entries.
package norvora.codetable.impl;

public final class CASESTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "CASESTATUS";

  public static final CASESTATUSEntry OPEN = new CASESTATUSEntry("CS1");
  public static final CASESTATUSEntry ACTIVE = new CASESTATUSEntry("CS2");
  public static final CASESTATUSEntry SUSPENDED = new CASESTATUSEntry("CS3");
  public static final CASESTATUSEntry CLOSED = new CASESTATUSEntry("CS4");

  private CASESTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  public static CASESTATUSEntry get(String code) {
    return (CASESTATUSEntry) lookup(TABLENAME, code, CASESTATUSEntry::new);
  }
}
