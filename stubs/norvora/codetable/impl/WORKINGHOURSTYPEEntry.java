// Stand-in for the WORKINGHOURSTYPE code table entries.
package norvora.codetable.impl;

public final class WORKINGHOURSTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "WORKINGHOURSTYPE";

  public static final WORKINGHOURSTYPEEntry PUBLICOPENINGHOURS = new WORKINGHOURSTYPEEntry("WHT1");

  private WORKINGHOURSTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static WORKINGHOURSTYPEEntry get(String code) {
    return (WORKINGHOURSTYPEEntry) lookup(TABLENAME, code, WORKINGHOURSTYPEEntry::new);
  }
}
