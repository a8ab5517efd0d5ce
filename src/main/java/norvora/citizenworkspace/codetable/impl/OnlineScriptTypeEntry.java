/*
 * Defines the OnlineScriptType code table entries: seven constants, each built with TABLENAME and
 * a distinct code, plus get. The SCREENING, INTAKE and LIFE_EVENT constants share their names with
 * constants of CwEntityTypeEntry, but belong to a different table.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the OnlineScriptType code table.
 */
public final class OnlineScriptTypeEntry extends CodeTableEntry {

  public static final String TABLENAME = "OnlineScriptType";

  public static final OnlineScriptTypeEntry SCREENING = new OnlineScriptTypeEntry("OST01");
  public static final OnlineScriptTypeEntry FILTER_SCREENING = new OnlineScriptTypeEntry("OST02");
  public static final OnlineScriptTypeEntry TRIAGE = new OnlineScriptTypeEntry("OST03");
  public static final OnlineScriptTypeEntry INTAKE = new OnlineScriptTypeEntry("OST04");
  public static final OnlineScriptTypeEntry SUBMISSION = new OnlineScriptTypeEntry("OST05");
  public static final OnlineScriptTypeEntry LIFE_EVENT = new OnlineScriptTypeEntry("OST06");
  public static final OnlineScriptTypeEntry APPEAL = new OnlineScriptTypeEntry("OST07");

  private OnlineScriptTypeEntry(String code) {
    super(TABLENAME, code);
  }

  /**
   * Resolves a code through lookup, passing the private constructor as the factory so the returned
   * entry is of this class; the cast depends on that.
   */
  public static OnlineScriptTypeEntry get(String code) {
    return (OnlineScriptTypeEntry) lookup(TABLENAME, code, OnlineScriptTypeEntry::new);
  }
}
