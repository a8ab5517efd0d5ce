/*
 * Defines the MOTIVATIONRESULTSMEMBERSTATUS code table entry type, which has no constants of its
 * own.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the MOTIVATIONRESULTSMEMBERSTATUS code table.
 */
public final class MOTIVATIONRESULTSMEMBERSTATUSEntry extends CodeTableEntry {

  public static final String TABLENAME = "MOTIVATIONRESULTSMEMBERSTATUS";

  private MOTIVATIONRESULTSMEMBERSTATUSEntry(String code) {
    super(TABLENAME, code);
  }

  /**
   * The only way to obtain an entry: lookup gets the table name, the code and the private
   * constructor as a factory.
   */
  public static MOTIVATIONRESULTSMEMBERSTATUSEntry get(String code) {
    return (MOTIVATIONRESULTSMEMBERSTATUSEntry) lookup(TABLENAME, code,
      MOTIVATIONRESULTSMEMBERSTATUSEntry::new);
  }
}
