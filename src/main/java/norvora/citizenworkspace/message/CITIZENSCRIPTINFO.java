/*
 * Catalog entries of CITIZENSCRIPTINFO. Each pairs the catalog name with a key spelled exactly
 * like its field, which keeps field and key in step when either one is searched.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the CITIZENSCRIPTINFO message catalog.
 */
public final class CITIZENSCRIPTINFO {

  /**
   * Every entry below takes its catalog from this name.
   */
  private static final String C = "norvora.citizenworkspace.message.CITIZENSCRIPTINFO";

  public static final CatEntry ERR_INVALID_ACCESS_TO_SCRIPT_EXECUTION =
    new CatEntry(C, "ERR_INVALID_ACCESS_TO_SCRIPT_EXECUTION");
  public static final CatEntry ERR_INVALID_USERNAME = new CatEntry(C, "ERR_INVALID_USERNAME");
  public static final CatEntry ERR_MANDATORY_APPLICATION_DATASTORE_ID =
    new CatEntry(C, "ERR_MANDATORY_APPLICATION_DATASTORE_ID");
  public static final CatEntry ERR_MANDATORY_APPLICATION_DATASTORE_SCHEMA =
    new CatEntry(C, "ERR_MANDATORY_APPLICATION_DATASTORE_SCHEMA");
  public static final CatEntry ERR_MANDATORY_SCRIPT_EXECUTION =
    new CatEntry(C, "ERR_MANDATORY_SCRIPT_EXECUTION");
  public static final CatEntry ERR_MANDATORY_SCRIPT_TYPE =
    new CatEntry(C, "ERR_MANDATORY_SCRIPT_TYPE");
  public static final CatEntry ERR_NOT_INTAKE_SCRIPT_SUBMIT =
    new CatEntry(C, "ERR_NOT_INTAKE_SCRIPT_SUBMIT");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private CITIZENSCRIPTINFO() {
  }
}
