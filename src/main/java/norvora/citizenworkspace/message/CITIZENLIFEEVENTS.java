/*
 * Catalog entries of CITIZENLIFEEVENTS. Each pairs the catalog name with a key spelled like its
 * field. CITIZENLIFEEVENTSExceptionCreator wraps each one in an AppException.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the CITIZENLIFEEVENTS message catalog.
 */
public final class CITIZENLIFEEVENTS {

  /**
   * All nine entries below take their catalog from this one name.
   */
  private static final String C = "norvora.citizenworkspace.message.CITIZENLIFEEVENTS";

  public static final CatEntry ERR_CITIZEN_LIFE_EVENTS_NO_REMOTE_SYSTEMS =
    new CatEntry(C, "ERR_CITIZEN_LIFE_EVENTS_NO_REMOTE_SYSTEMS");
  public static final CatEntry ERR_CITIZEN_LIFE_EVENTS_SUBMITTING_LIFE_EVENT =
    new CatEntry(C, "ERR_CITIZEN_LIFE_EVENTS_SUBMITTING_LIFE_EVENT");
  /**
   * The INFO_ entries are built exactly like the ERR_ entries; nothing in their type marks them as
   * texts rather than errors.
   */
  public static final CatEntry INFO_CITIZEN_LIFE_EVENTS_DEFAULT_LAUNCH_BUTTON_TEXT =
    new CatEntry(C, "INFO_CITIZEN_LIFE_EVENTS_DEFAULT_LAUNCH_BUTTON_TEXT");
  public static final CatEntry INFO_COMMON_CATEGORY_DESCRIPTION =
    new CatEntry(C, "INFO_COMMON_CATEGORY_DESCRIPTION");
  public static final CatEntry INFO_COMMON_CATEGORY_IMAGE =
    new CatEntry(C, "INFO_COMMON_CATEGORY_IMAGE");
  public static final CatEntry INFO_COMMON_CATEGORY_TITLE =
    new CatEntry(C, "INFO_COMMON_CATEGORY_TITLE");
  public static final CatEntry INFO_GENERAL_CATEGORY_DESCRIPTION =
    new CatEntry(C, "INFO_GENERAL_CATEGORY_DESCRIPTION");
  public static final CatEntry INFO_GENERAL_CATEGORY_IMAGE =
    new CatEntry(C, "INFO_GENERAL_CATEGORY_IMAGE");
  public static final CatEntry INFO_GENERAL_CATEGORY_TITLE =
    new CatEntry(C, "INFO_GENERAL_CATEGORY_TITLE");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private CITIZENLIFEEVENTS() {
  }
}
