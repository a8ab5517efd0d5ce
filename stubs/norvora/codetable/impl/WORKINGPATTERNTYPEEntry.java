// Stand-in for the WORKINGPATTERNTYPE code table entries.
package norvora.codetable.impl;

public final class WORKINGPATTERNTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "WORKINGPATTERNTYPE";

  public static final WORKINGPATTERNTYPEEntry NONSTANDARD = new WORKINGPATTERNTYPEEntry("WPT1");
  public static final WORKINGPATTERNTYPEEntry NOTWORKING = new WORKINGPATTERNTYPEEntry("WPT2");

  private WORKINGPATTERNTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static WORKINGPATTERNTYPEEntry get(String code) {
    return (WORKINGPATTERNTYPEEntry) lookup(TABLENAME, code, WORKINGPATTERNTYPEEntry::new);
  }
}
