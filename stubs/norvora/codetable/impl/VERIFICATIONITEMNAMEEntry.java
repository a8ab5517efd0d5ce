// Stand-in for the VERIFICATIONITEMNAME code table entries.
package norvora.codetable.impl;

public final class VERIFICATIONITEMNAMEEntry extends CodeTableEntry {

  public static final String TABLENAME = "VERIFICATIONITEMNAME";

  private VERIFICATIONITEMNAMEEntry(String code) {
    super(TABLENAME, code);
  }

  public static VERIFICATIONITEMNAMEEntry get(String code) {
    return (VERIFICATIONITEMNAMEEntry) lookup(TABLENAME, code, VERIFICATIONITEMNAMEEntry::new);
  }
}
