// Stand-in for the CONCERNROLEADDRESSTYPE code table entries.
package norvora.codetable.impl;

public final class CONCERNROLEADDRESSTYPEEntry extends CodeTableEntry {

  public static final String TABLENAME = "CONCERNROLEADDRESSTYPE";

  private CONCERNROLEADDRESSTYPEEntry(String code) {
    super(TABLENAME, code);
  }

  public static CONCERNROLEADDRESSTYPEEntry get(String code) {
    return (CONCERNROLEADDRESSTYPEEntry) lookup(TABLENAME, code, CONCERNROLEADDRESSTYPEEntry::new);
  }
}
