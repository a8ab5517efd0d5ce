/*
 * Defines the CitizenScriptStatus code table entries: five constants, each built with the table
 * name and its own code, plus get, which resolves a code through the base class's lookup.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the CitizenScriptStatus code table.
 */
public final class CitizenScriptStatusEntry extends CodeTableEntry {

  public static final String TABLENAME = "CitizenScriptStatus";

  public static final CitizenScriptStatusEntry OPEN = new CitizenScriptStatusEntry("CSS01");
  public static final CitizenScriptStatusEntry IN_PROGRESS = new CitizenScriptStatusEntry("CSS02");
  public static final CitizenScriptStatusEntry SUBMITTED = new CitizenScriptStatusEntry("CSS03");
  public static final CitizenScriptStatusEntry COMPLETED = new CitizenScriptStatusEntry("CSS04");
  public static final CitizenScriptStatusEntry CANCELLED = new CitizenScriptStatusEntry("CSS05");

  private CitizenScriptStatusEntry(String code) {
    super(TABLENAME, code);
  }

  /**
   * Gives lookup the table name, the code and the private constructor as a factory, then casts the
   * result; the cast throws ClassCastException if lookup hands back any other kind of
   * CodeTableEntry.
   */
  public static CitizenScriptStatusEntry get(String code) {
    return (CitizenScriptStatusEntry) lookup(TABLENAME, code, CitizenScriptStatusEntry::new);
  }
}
