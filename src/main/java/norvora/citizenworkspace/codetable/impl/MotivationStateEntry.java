/*
 * Defines the MotivationState code table entries: five constants, each built with TABLENAME and
 * its own code, plus get, which resolves any code through the base class's lookup.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the MotivationState code table.
 */
public final class MotivationStateEntry extends CodeTableEntry {

  public static final String TABLENAME = "MotivationState";

  /**
   * Made once when the class loads; code that compares states can use these shared instances.
   */
  public static final MotivationStateEntry STARTED = new MotivationStateEntry("MOTS10000");
  public static final MotivationStateEntry IN_PROGRESS = new MotivationStateEntry("MOTS10001");
  public static final MotivationStateEntry EVALUATED = new MotivationStateEntry("MOTS10002");
  public static final MotivationStateEntry COMPLETE = new MotivationStateEntry("MOTS10003");
  public static final MotivationStateEntry CANCELLED = new MotivationStateEntry("MOTS10004");

  private MotivationStateEntry(String code) {
    super(TABLENAME, code);
  }

  /**
   * Hands lookup the table name, the code and the private constructor; the cast throws
   * ClassCastException if lookup returns another entry type.
   */
  public static MotivationStateEntry get(String code) {
    return (MotivationStateEntry) lookup(TABLENAME, code, MotivationStateEntry::new);
  }
}
