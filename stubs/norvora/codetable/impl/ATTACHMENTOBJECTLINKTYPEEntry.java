// Stand-in for the ATTACHMENTOBJECTLINKTYPE code table entries.
package norvora.codetable.impl;

public final class ATTACHMENTOBJECTLINKTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "ATTACHMENTOBJECTLINKTYPE";

  public static final ATTACHMENTOBJECTLINKTYPEEntry OUTSTANDINGVERIFICATION =
    new ATTACHMENTOBJECTLINKTYPEEntry("AOL1");

  private ATTACHMENTOBJECTLINKTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static ATTACHMENTOBJECTLINKTYPEEntry get(String code) {
    return (ATTACHMENTOBJECTLINKTYPEEntry) lookup(TABLENAME, code,
      ATTACHMENTOBJECTLINKTYPEEntry::new);
  }
}
