// Stand-in for the ZIPCODETYPE code table entries.
package norvora.codetable.impl;

public final class ZIPCODETYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "ZIPCODETYPE";

  private ZIPCODETYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static ZIPCODETYPEEntry get(String code) {
    return (ZIPCODETYPEEntry) lookup(TABLENAME, code, ZIPCODETYPEEntry::new);
  }
}
