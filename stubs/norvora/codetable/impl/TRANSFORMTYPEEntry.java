// Stand-in for the TRANSFORMTYPE code table entries.
package norvora.codetable.impl;

public final class TRANSFORMTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "TRANSFORMTYPE";

  public static final TRANSFORMTYPEEntry EVIDENCE_XML_TO_DATASTORE = new TRANSFORMTYPEEntry("TT1");

  private TRANSFORMTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static TRANSFORMTYPEEntry get(String code) {
    return (TRANSFORMTYPEEntry) lookup(TABLENAME, code, TRANSFORMTYPEEntry::new);
  }
}
