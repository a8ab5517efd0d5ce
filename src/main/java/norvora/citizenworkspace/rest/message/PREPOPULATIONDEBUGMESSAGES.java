/*
 * Declares the PREPOPULATIONDEBUGMESSAGES catalog entries as constants, each a CatEntry built from
 * the shared catalog name and a key string. Every key is spelled exactly as its constant's name,
 * so renaming a field without its key string breaks that match. The class holds only constants and
 * cannot be instantiated.
 */
package norvora.citizenworkspace.rest.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the PREPOPULATIONDEBUGMESSAGES message catalog.
 */
public final class PREPOPULATIONDEBUGMESSAGES {

  /**
   * The fully qualified name of this class, used as the catalog name for every entry.
   */
  private static final String C =
    "norvora.citizenworkspace.rest.message.PREPOPULATIONDEBUGMESSAGES";

  /**
   * The entries are listed in alphabetical order of their keys, from
   * ATTEMPTING_TO_REUSE_SCREENING_DATASTORE_PATH to START_SCREENING.
   */
  public static final CatEntry ATTEMPTING_TO_REUSE_SCREENING_DATASTORE_PATH =
    new CatEntry(C, "ATTEMPTING_TO_REUSE_SCREENING_DATASTORE_PATH");
  public static final CatEntry COMPARING_SCREENING_SCHEMA_AND_INTAKE_SCHEMA =
    new CatEntry(C, "COMPARING_SCREENING_SCHEMA_AND_INTAKE_SCHEMA");
  public static final CatEntry FINISHED_PREPOPULATING_DATASTORE_RESULT =
    new CatEntry(C, "FINISHED_PREPOPULATING_DATASTORE_RESULT");
  public static final CatEntry INTAKE_USER_IS_LINKED_PATH =
    new CatEntry(C, "INTAKE_USER_IS_LINKED_PATH");
  public static final CatEntry NO_CONDITIONS_MET_INTAKE_RESULT =
    new CatEntry(C, "NO_CONDITIONS_MET_INTAKE_RESULT");
  public static final CatEntry NO_CONDITIONS_MET_SCREENING_RESULT =
    new CatEntry(C, "NO_CONDITIONS_MET_SCREENING_RESULT");
  public static final CatEntry NO_DATA_FROM_DATAHUB_RESULT =
    new CatEntry(C, "NO_DATA_FROM_DATAHUB_RESULT");
  /**
   * Each CatEntry is created once, when the class is loaded, and shared by all users of the
   * constant.
   */
  public static final CatEntry PREFIX = new CatEntry(C, "PREFIX");
  public static final CatEntry PRINT_DATASTORE_ID = new CatEntry(C, "PRINT_DATASTORE_ID");
  public static final CatEntry PRINT_IS_LINKED_USER = new CatEntry(C, "PRINT_IS_LINKED_USER");
  public static final CatEntry PRINT_SCREENING_FORM_ID = new CatEntry(C, "PRINT_SCREENING_FORM_ID");
  public static final CatEntry PRINT_SCREENING_NAME_AND_INTAKE_NAME =
    new CatEntry(C, "PRINT_SCREENING_NAME_AND_INTAKE_NAME");
  public static final CatEntry PRINT_SYSADMIN_PROPERTY = new CatEntry(C, "PRINT_SYSADMIN_PROPERTY");
  public static final CatEntry PRINT_VIEWPROCESSOR_RECORDS_INFO =
    new CatEntry(C, "PRINT_VIEWPROCESSOR_RECORDS_INFO");
  public static final CatEntry REUSING_SCREENING_DATASTORE_RESULT =
    new CatEntry(C, "REUSING_SCREENING_DATASTORE_RESULT");
  public static final CatEntry SCHEMAS_ARE_DIFFERENT_RESULT =
    new CatEntry(C, "SCHEMAS_ARE_DIFFERENT_RESULT");
  public static final CatEntry SCREENING_USER_IS_LINKED_PATH =
    new CatEntry(C, "SCREENING_USER_IS_LINKED_PATH");
  public static final CatEntry START_INTAKE = new CatEntry(C, "START_INTAKE");
  public static final CatEntry START_LIFE_EVENTS = new CatEntry(C, "START_LIFE_EVENTS");
  public static final CatEntry START_SCREENING = new CatEntry(C, "START_SCREENING");

  /**
   * Private so the class is used only for its constants.
   */
  private PREPOPULATIONDEBUGMESSAGES() {
  }
}
