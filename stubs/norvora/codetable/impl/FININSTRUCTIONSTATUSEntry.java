// Stand-in for the FININSTRUCTIONSTATUS code table entries.
package norvora.codetable.impl;

public final class FININSTRUCTIONSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "FININSTRUCTIONSTATUS";

  private FININSTRUCTIONSTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  public static FININSTRUCTIONSTATUSEntry get(String code) {
    return (FININSTRUCTIONSTATUSEntry) lookup(TABLENAME, code, FININSTRUCTIONSTATUSEntry::new);
  }
}
