// Stand-in for the EMAILTYPE code table entries.
package norvora.codetable.impl;

public final class EMAILTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "EMAILTYPE";

  private EMAILTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static EMAILTYPEEntry get(String code) {
    return (EMAILTYPEEntry) lookup(TABLENAME, code, EMAILTYPEEntry::new);
  }
}
