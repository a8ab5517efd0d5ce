// Stand-in for the VERIFICATIONTYPE code table entries.
package norvora.codetable.impl;

public final class VERIFICATIONTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "VERIFICATIONTYPE";

  public static final VERIFICATIONTYPEEntry NONCASEDATA = new VERIFICATIONTYPEEntry("VT1");

  private VERIFICATIONTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static VERIFICATIONTYPEEntry get(String code) {
    return (VERIFICATIONTYPEEntry) lookup(TABLENAME, code, VERIFICATIONTYPEEntry::new);
  }
}
