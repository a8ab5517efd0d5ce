// Stand-in for the DEDUCTIONNAME code table entries.
package norvora.codetable.impl;

public final class DEDUCTIONNAMEEntry extends CodeTableEntry {

  public static final String TABLENAME = "DEDUCTIONNAME";

  private DEDUCTIONNAMEEntry(String code) {
    super(TABLENAME, code);
  }

  public static DEDUCTIONNAMEEntry get(String code) {
    return (DEDUCTIONNAMEEntry) lookup(TABLENAME, code, DEDUCTIONNAMEEntry::new);
  }
}
