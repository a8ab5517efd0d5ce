// Stand-in for the APPLICATION_CODE code table entries.
package norvora.codetable.impl;

public final class APPLICATION_CODEEntry extends CodeTableEntry {

  public static final String TABLENAME = "APPLICATION_CODE";

  public static final APPLICATION_CODEEntry CITIZEN_WORKSPACE = new APPLICATION_CODEEntry("AC1");

  private APPLICATION_CODEEntry(String code) {
    super(TABLENAME, code);
  }

  public static APPLICATION_CODEEntry get(String code) {
    return (APPLICATION_CODEEntry) lookup(TABLENAME, code, APPLICATION_CODEEntry::new);
  }
}
