/*
 * Catalog entries of SCREENINGTYPE: two entries naming a missing rule set and two naming the
 * removal of a script. Each key is spelled like its field.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the SCREENINGTYPE message catalog.
 */
public final class SCREENINGTYPE {

  /**
   * All four entries below take their catalog from this name.
   */
  private static final String C = "norvora.citizenworkspace.message.SCREENINGTYPE";

  public static final CatEntry ERR_NO_ELIGIBILITY_RULE_SET_SPECIFIED =
    new CatEntry(C, "ERR_NO_ELIGIBILITY_RULE_SET_SPECIFIED");
  public static final CatEntry ERR_NO_FILTER_RULE_SET_SPECIFIED =
    new CatEntry(C, "ERR_NO_FILTER_RULE_SET_SPECIFIED");
  public static final CatEntry ERR_REMOVE_IEG_SCRIPT_USED_AS_FILTER_SCRIPT =
    new CatEntry(C, "ERR_REMOVE_IEG_SCRIPT_USED_AS_FILTER_SCRIPT");
  public static final CatEntry ERR_REMOVE_IEG_SCRIPT_USED_AS_SCREENING_SCRIPT =
    new CatEntry(C, "ERR_REMOVE_IEG_SCRIPT_USED_AS_SCREENING_SCRIPT");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private SCREENINGTYPE() {
  }
}
