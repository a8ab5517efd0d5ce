/*
 * Defines the CwEntityType code table entries: four constants made eagerly, each with TABLENAME
 * and a distinct code, plus get for turning any stored code into an entry of this class.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the CwEntityType code table.
 */
public final class CwEntityTypeEntry extends CodeTableEntry {

  public static final String TABLENAME = "CwEntityType";

  public static final CwEntityTypeEntry INTAKE = new CwEntityTypeEntry("CET01");
  public static final CwEntityTypeEntry SCREENING = new CwEntityTypeEntry("CET02");
  public static final CwEntityTypeEntry MOTIVATION = new CwEntityTypeEntry("CET03");
  public static final CwEntityTypeEntry LIFE_EVENT = new CwEntityTypeEntry("CET04");

  private CwEntityTypeEntry(String code) {
    super(TABLENAME, code);
  }

  /**
   * Passes the private constructor to lookup so the result can be of this class; the cast relies
   * on that.
   */
  public static CwEntityTypeEntry get(String code) {
    return (CwEntityTypeEntry) lookup(TABLENAME, code, CwEntityTypeEntry::new);
  }
}
