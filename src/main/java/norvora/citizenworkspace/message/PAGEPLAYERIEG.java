/*
 * Catalog entries of PAGEPLAYERIEG. Each pairs the catalog name with a key spelled like its field.
 * Apart from the first entry, they come in pairs of SCHEMA and SCRIPT keys.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the PAGEPLAYERIEG message catalog.
 */
public final class PAGEPLAYERIEG {

  /**
   * All nine entries below take their catalog from this name.
   */
  private static final String C = "norvora.citizenworkspace.message.PAGEPLAYERIEG";

  public static final CatEntry ERR_APPLICATION_SUBMITTED =
    new CatEntry(C, "ERR_APPLICATION_SUBMITTED");
  /**
   * From here on each stage has a SCHEMA_NOT_DEFINED entry followed by its SCRIPT_NOT_DEFINED
   * entry, in alphabetical order.
   */
  public static final CatEntry ERR_FILTERED_SCREENING_SCHEMA_NOT_DEFINED =
    new CatEntry(C, "ERR_FILTERED_SCREENING_SCHEMA_NOT_DEFINED");
  public static final CatEntry ERR_FILTERED_SCREENING_SCRIPT_NOT_DEFINED =
    new CatEntry(C, "ERR_FILTERED_SCREENING_SCRIPT_NOT_DEFINED");
  public static final CatEntry ERR_INTAKE_SCHEMA_NOT_DEFINED =
    new CatEntry(C, "ERR_INTAKE_SCHEMA_NOT_DEFINED");
  public static final CatEntry ERR_INTAKE_SCRIPT_NOT_DEFINED =
    new CatEntry(C, "ERR_INTAKE_SCRIPT_NOT_DEFINED");
  public static final CatEntry ERR_SCREENING_SCHEMA_NOT_DEFINED =
    new CatEntry(C, "ERR_SCREENING_SCHEMA_NOT_DEFINED");
  public static final CatEntry ERR_SCREENING_SCRIPT_NOT_DEFINED =
    new CatEntry(C, "ERR_SCREENING_SCRIPT_NOT_DEFINED");
  public static final CatEntry ERR_SUBMISSION_SCHEMA_NOT_DEFINED =
    new CatEntry(C, "ERR_SUBMISSION_SCHEMA_NOT_DEFINED");
  public static final CatEntry ERR_SUBMISSION_SCRIPT_NOT_DEFINED =
    new CatEntry(C, "ERR_SUBMISSION_SCRIPT_NOT_DEFINED");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private PAGEPLAYERIEG() {
  }
}
