// Stand-in for the CONCERNROLETYPE code table entries.
package norvora.codetable.impl;

public final class CONCERNROLETYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "CONCERNROLETYPE";

  public static final CONCERNROLETYPEEntry PERSON = new CONCERNROLETYPEEntry("RL1");

  private CONCERNROLETYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static CONCERNROLETYPEEntry get(String code) {
    return (CONCERNROLETYPEEntry) lookup(TABLENAME, code, CONCERNROLETYPEEntry::new);
  }
}
