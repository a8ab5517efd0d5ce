/*
 * Catalog entries of CITIZENWORKSPACE. Each pairs the catalog name with a key spelled like its
 * field. The entries fall into two runs, each in alphabetical order, followed by one last entry.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the CITIZENWORKSPACE message catalog.
 */
public final class CITIZENWORKSPACE {

  /**
   * All entries of this class take their catalog from this name; keys differ only by field.
   */
  private static final String C = "norvora.citizenworkspace.message.CITIZENWORKSPACE";

  /**
   * The first run starts here and goes alphabetically up to WARN_DEPRECATED_PURGE_OFFLINE,
   * covering ERR_, INF_ and WARN_ keys.
   */
  public static final CatEntry ERR_CHUNKS_SKIPPED = new CatEntry(C, "ERR_CHUNKS_SKIPPED");
  public static final CatEntry ERR_CUSTOM_EAS_CLASS_NOT_FOUND =
    new CatEntry(C, "ERR_CUSTOM_EAS_CLASS_NOT_FOUND");
  public static final CatEntry ERR_CUSTOM_EAS_CONFIGURATION_ERROR =
    new CatEntry(C, "ERR_CUSTOM_EAS_CONFIGURATION_ERROR");
  public static final CatEntry ERR_MISSING_MOTIVATION_RESULTS_PARTICIPANT_ICON =
    new CatEntry(C, "ERR_MISSING_MOTIVATION_RESULTS_PARTICIPANT_ICON");
  public static final CatEntry ERR_NON_REFERENCED_CHUNKS_SKIPPED =
    new CatEntry(C, "ERR_NON_REFERENCED_CHUNKS_SKIPPED");
  public static final CatEntry ERR_OLD_DATA_CHUNKS_SKIPPED =
    new CatEntry(C, "ERR_OLD_DATA_CHUNKS_SKIPPED");
  public static final CatEntry ERR_SESSION_TOKEN_EXPIRED =
    new CatEntry(C, "ERR_SESSION_TOKEN_EXPIRED");
  public static final CatEntry ERR_UNAUTHORISED_ACCESS = new CatEntry(C, "ERR_UNAUTHORISED_ACCESS");
  /**
   * The INF_ entries sit in the same catalog as the errors, so they differ from the errors only by
   * key.
   */
  public static final CatEntry INF_CHUNK_DETAILS = new CatEntry(C, "INF_CHUNK_DETAILS");
  public static final CatEntry INF_JOB_END_TIME = new CatEntry(C, "INF_JOB_END_TIME");
  public static final CatEntry INF_JOB_START_TIME = new CatEntry(C, "INF_JOB_START_TIME");
  public static final CatEntry INF_PARAM_SCRIPT_VALUE_INCORRECT =
    new CatEntry(C, "INF_PARAM_SCRIPT_VALUE_INCORRECT");
  public static final CatEntry INF_PARAM_STATUS_VALUE_INCORRECT =
    new CatEntry(C, "INF_PARAM_STATUS_VALUE_INCORRECT");
  public static final CatEntry INF_PARAM_VALUE_INCORRECT =
    new CatEntry(C, "INF_PARAM_VALUE_INCORRECT");
  public static final CatEntry INF_PURGE_DATE_INCORRECT =
    new CatEntry(C, "INF_PURGE_DATE_INCORRECT");
  public static final CatEntry INF_RECORDS_PROCESSED = new CatEntry(C, "INF_RECORDS_PROCESSED");
  public static final CatEntry INF_RECORDS_SKIPPED = new CatEntry(C, "INF_RECORDS_SKIPPED");
  public static final CatEntry WARN_DEPRECATED_PURGE = new CatEntry(C, "WARN_DEPRECATED_PURGE");
  public static final CatEntry WARN_DEPRECATED_PURGE_OFFLINE =
    new CatEntry(C, "WARN_DEPRECATED_PURGE_OFFLINE");
  /**
   * A second alphabetical run of ERR_ entries starts here and does not merge into the first, so a
   * new entry's position depends on which run it joins.
   */
  public static final CatEntry ERR_APPEAL_SCHEMA_NOT_DEFINED =
    new CatEntry(C, "ERR_APPEAL_SCHEMA_NOT_DEFINED");
  public static final CatEntry ERR_APPEAL_SCRIPT_NOT_DEFINED =
    new CatEntry(C, "ERR_APPEAL_SCRIPT_NOT_DEFINED");
  public static final CatEntry ERR_INTAKE_APPLICATION_NOT_DEFINED =
    new CatEntry(C, "ERR_INTAKE_APPLICATION_NOT_DEFINED");
  public static final CatEntry ERR_PROGRAM_TYPE_REFERENCE_NOT_FOUND =
    new CatEntry(C, "ERR_PROGRAM_TYPE_REFERENCE_NOT_FOUND");
  public static final CatEntry ERR_TRIAGE_SCHEMA_NOT_DEFINED =
    new CatEntry(C, "ERR_TRIAGE_SCHEMA_NOT_DEFINED");
  public static final CatEntry ERR_TRIAGE_SCRIPT_NOT_DEFINED =
    new CatEntry(C, "ERR_TRIAGE_SCRIPT_NOT_DEFINED");
  /**
   * Stands alone after the second run, outside both alphabetical orders.
   */
  public static final CatEntry ERR_WRONG_USER = new CatEntry(C, "ERR_WRONG_USER");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private CITIZENWORKSPACE() {
  }
}
