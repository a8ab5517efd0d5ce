/*
 * Defines the IntakeClientType code table entries as three constants built with TABLENAME and a
 * code.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the IntakeClientType code table.
 */
public final class IntakeClientTypeEntry extends CodeTableEntry {

  public static final String TABLENAME = "IntakeClientType";

  public static final IntakeClientTypeEntry NORMAL = new IntakeClientTypeEntry("ICT01");
  public static final IntakeClientTypeEntry LINKED = new IntakeClientTypeEntry("ICT02");
  public static final IntakeClientTypeEntry ANONYMOUS = new IntakeClientTypeEntry("ICT03");

  /**
   * Private, so the three constants are the only instances; unlike its sibling classes this one
   * has no get by code.
   */
  private IntakeClientTypeEntry(String code) {
    super(TABLENAME, code);
  }
}
