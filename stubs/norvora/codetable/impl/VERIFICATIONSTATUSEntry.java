// Stand-in for the VERIFICATIONSTATUS code table entries.
package norvora.codetable.impl;

public final class VERIFICATIONSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "VERIFICATIONSTATUS";

  public static final VERIFICATIONSTATUSEntry NOTVERIFIED = new VERIFICATIONSTATUSEntry("VS1");

  private VERIFICATIONSTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  public static VERIFICATIONSTATUSEntry get(String code) {
    return (VERIFICATIONSTATUSEntry) lookup(TABLENAME, code, VERIFICATIONSTATUSEntry::new);
  }
}
