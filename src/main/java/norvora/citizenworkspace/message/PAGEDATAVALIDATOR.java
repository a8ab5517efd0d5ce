/*
 * Catalog entries of PAGEDATAVALIDATOR. Each pairs the catalog name with a key spelled exactly
 * like its field.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the PAGEDATAVALIDATOR message catalog.
 */
public final class PAGEDATAVALIDATOR {

  /**
   * All six entries below take their catalog from this name.
   */
  private static final String C = "norvora.citizenworkspace.message.PAGEDATAVALIDATOR";

  /**
   * Every entry here starts with ERR_FV_ and they are listed alphabetically.
   */
  public static final CatEntry ERR_FV_CURRENT_PASSWORD = new CatEntry(C, "ERR_FV_CURRENT_PASSWORD");
  public static final CatEntry ERR_FV_ERR_INVALID_USER_QUESTION_OR_ANSWER =
    new CatEntry(C, "ERR_FV_ERR_INVALID_USER_QUESTION_OR_ANSWER");
  public static final CatEntry ERR_FV_ERR_USER_PASSWORD_ERROR =
    new CatEntry(C, "ERR_FV_ERR_USER_PASSWORD_ERROR");
  public static final CatEntry ERR_FV_NEW_PASSWORD = new CatEntry(C, "ERR_FV_NEW_PASSWORD");
  public static final CatEntry ERR_FV_NEW_PASSWORD_TWICE =
    new CatEntry(C, "ERR_FV_NEW_PASSWORD_TWICE");
  public static final CatEntry ERR_FV_NEW_PASSWORD_UNCHANGED =
    new CatEntry(C, "ERR_FV_NEW_PASSWORD_UNCHANGED");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private PAGEDATAVALIDATOR() {
  }
}
