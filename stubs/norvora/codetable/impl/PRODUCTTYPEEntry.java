// Stand-in for the ProductType code table entries.
package norvora.codetable.impl;

public final class PRODUCTTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "ProductType";

  private PRODUCTTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static PRODUCTTYPEEntry get(String code) {
    return (PRODUCTTYPEEntry) lookup(TABLENAME, code, PRODUCTTYPEEntry::new);
  }
}
