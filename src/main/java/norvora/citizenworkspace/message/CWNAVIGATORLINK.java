/*
 * Catalog entries of CWNAVIGATORLINK. Each pairs the catalog name with a key spelled like its
 * field.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the CWNAVIGATORLINK message catalog.
 */
public final class CWNAVIGATORLINK {

  /**
   * Every entry below takes its catalog from this name.
   */
  private static final String C = "norvora.citizenworkspace.message.CWNAVIGATORLINK";

  /**
   * The ERR_FV_ entries come first in alphabetical order, starting with this one.
   */
  public static final CatEntry ERR_FV_MANDATORY_ENTITY_ID =
    new CatEntry(C, "ERR_FV_MANDATORY_ENTITY_ID");
  public static final CatEntry ERR_FV_MANDATORY_ENTITY_TYPE =
    new CatEntry(C, "ERR_FV_MANDATORY_ENTITY_TYPE");
  public static final CatEntry ERR_FV_MANDATORY_NAVIGATOR_CONCERN_ROLE =
    new CatEntry(C, "ERR_FV_MANDATORY_NAVIGATOR_CONCERN_ROLE");
  public static final CatEntry ERR_FV_MANDATORY_USERNAME =
    new CatEntry(C, "ERR_FV_MANDATORY_USERNAME");
  /**
   * This entry sits between the ERR_FV_ group and the ERR_XRV_ group.
   */
  public static final CatEntry ERR_NAVIGATOR_UNSUPPORTED_TYPE =
    new CatEntry(C, "ERR_NAVIGATOR_UNSUPPORTED_TYPE");
  /**
   * The ERR_XRV_ entries follow in alphabetical order, starting with this one.
   */
  public static final CatEntry ERR_XRV_NAVIGATOR_LINKED_TO_SAME_ENTITY_MULTIPLE_TIMES =
    new CatEntry(C, "ERR_XRV_NAVIGATOR_LINKED_TO_SAME_ENTITY_MULTIPLE_TIMES");
  public static final CatEntry ERR_XRV_WRONG_USER_TYPE_FOR_NAVIGATOR_LINK =
    new CatEntry(C, "ERR_XRV_WRONG_USER_TYPE_FOR_NAVIGATOR_LINK");
  public static final CatEntry ERR_XRV_WRONG_CONCERN_ROLE_TYPE_OR_STATUS =
    new CatEntry(C, "ERR_XRV_WRONG_CONCERN_ROLE_TYPE_OR_STATUS");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private CWNAVIGATORLINK() {
  }
}
