// Stand-in for the TRIAGETYPE code table entries.
package norvora.codetable.impl;

public final class TRIAGETYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "TRIAGETYPE";

  public static final TRIAGETYPEEntry CSS = new TRIAGETYPEEntry("TRT1");

  private TRIAGETYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static TRIAGETYPEEntry get(String code) {
    return (TRIAGETYPEEntry) lookup(TABLENAME, code, TRIAGETYPEEntry::new);
  }
}
