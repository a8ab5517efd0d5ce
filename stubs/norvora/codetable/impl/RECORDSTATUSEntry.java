// Stand-in for the RECORDSTATUS code table entries.
package norvora.codetable.impl;

public final class RECORDSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "RECORDSTATUS";

  public static final RECORDSTATUSEntry NORMAL = new RECORDSTATUSEntry("RST1");
  public static final RECORDSTATUSEntry CANCELLED = new RECORDSTATUSEntry("RST2");

  private RECORDSTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  public static RECORDSTATUSEntry get(String code) {
    return (RECORDSTATUSEntry) lookup(TABLENAME, code, RECORDSTATUSEntry::new);
  }
}
