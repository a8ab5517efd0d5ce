/*
 * Defines the ResultsPageActionState code table entries: two constants built with TABLENAME and a
 * code, plus get for resolving other codes.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the ResultsPageActionState code table.
 */
public final class ResultsPageActionStateEntry extends CodeTableEntry {

  public static final String TABLENAME = "ResultsPageActionState";

  public static final ResultsPageActionStateEntry APPLICATION_SUBMITTED =
    new ResultsPageActionStateEntry("RPAS02");
  public static final ResultsPageActionStateEntry APPLICATION_SUBMITTED_CANNOT_REAPPLY =
    new ResultsPageActionStateEntry("RPAS03");

  private ResultsPageActionStateEntry(String code) {
    super(TABLENAME, code);
  }

  /**
   * Hands lookup the table name, the code and the private constructor; the result is cast to this
   * class.
   */
  public static ResultsPageActionStateEntry get(String code) {
    return (ResultsPageActionStateEntry) lookup(TABLENAME, code, ResultsPageActionStateEntry::new);
  }
}
