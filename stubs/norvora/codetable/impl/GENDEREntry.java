// Stand-in for the GENDER code table entries.
package norvora.codetable.impl;

public final class GENDEREntry extends CodeTableEntry {

  public static final String TABLENAME = "GENDER";

  private GENDEREntry(String code) {
    super(TABLENAME, code);
  }

  public static GENDEREntry get(String code) {
    return (GENDEREntry) lookup(TABLENAME, code, GENDEREntry::new);
  }
}
