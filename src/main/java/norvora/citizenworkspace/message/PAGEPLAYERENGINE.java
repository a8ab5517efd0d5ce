/*
 * Holds the two PAGEPLAYERENGINE catalog entries, each keyed by its own field name.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the PAGEPLAYERENGINE message catalog.
 */
public final class PAGEPLAYERENGINE {

  private static final String C = "norvora.citizenworkspace.message.PAGEPLAYERENGINE";

  public static final CatEntry ERR_UNKNOWN_PROCESS = new CatEntry(C, "ERR_UNKNOWN_PROCESS");
  public static final CatEntry ERR_INTERNAL = new CatEntry(C, "ERR_INTERNAL");

  private PAGEPLAYERENGINE() {
  }
}
