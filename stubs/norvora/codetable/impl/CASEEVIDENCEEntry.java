// Stand-in for the CASEEVIDENCE code table entries.
package norvora.codetable.impl;

public final class CASEEVIDENCEEntry extends CodeTableEntry {

  public static final String TABLENAME = "CASEEVIDENCE";

  private CASEEVIDENCEEntry(String code) {
    super(TABLENAME, code);
  }

  public static CASEEVIDENCEEntry get(String code) {
    return (CASEEVIDENCEEntry) lookup(TABLENAME, code, CASEEVIDENCEEntry::new);
  }
}
