// Stand-in for the ORGOBJECTTYPE code table entries.
package norvora.codetable.impl;

public final class ORGOBJECTTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "ORGOBJECTTYPE";

  public static final ORGOBJECTTYPEEntry USER = new ORGOBJECTTYPEEntry("OOT1");

  private ORGOBJECTTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static ORGOBJECTTYPEEntry get(String code) {
    return (ORGOBJECTTYPEEntry) lookup(TABLENAME, code, ORGOBJECTTYPEEntry::new);
  }
}
