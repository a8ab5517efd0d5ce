// Stand-in for the VERIFICATIONLEVEL code table entries.
package norvora.codetable.impl;

public final class VERIFICATIONLEVELEntry extends CodeTableEntry {

  public static final String TABLENAME = "VERIFICATIONLEVEL";

  private VERIFICATIONLEVELEntry(String code) {
    super(TABLENAME, code);
  }

  public static VERIFICATIONLEVELEntry get(String code) {
    return (VERIFICATIONLEVELEntry) lookup(TABLENAME, code, VERIFICATIONLEVELEntry::new);
  }
}
