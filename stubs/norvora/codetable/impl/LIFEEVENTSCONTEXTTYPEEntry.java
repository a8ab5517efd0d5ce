// Stand-in for the LIFEEVENTSCONTEXTTYPE code table entries.
package norvora.codetable.impl;

public final class LIFEEVENTSCONTEXTTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "LIFEEVENTSCONTEXTTYPE";

  public static final LIFEEVENTSCONTEXTTYPEEntry CITIZEN = new LIFEEVENTSCONTEXTTYPEEntry("LEC1");

  private LIFEEVENTSCONTEXTTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static LIFEEVENTSCONTEXTTYPEEntry get(String code) {
    return (LIFEEVENTSCONTEXTTYPEEntry) lookup(TABLENAME, code, LIFEEVENTSCONTEXTTYPEEntry::new);
  }
}
