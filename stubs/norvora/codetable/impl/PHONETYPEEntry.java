// Stand-in for the PHONETYPE code table entries.
package norvora.codetable.impl;

public final class PHONETYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "PHONETYPE";

  private PHONETYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static PHONETYPEEntry get(String code) {
    return (PHONETYPEEntry) lookup(TABLENAME, code, PHONETYPEEntry::new);
  }
}
