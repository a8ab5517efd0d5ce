/*
 * Catalog entries of PUBLICUSERSECURITY. Each pairs the catalog name with a key spelled like its
 * field.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the PUBLICUSERSECURITY message catalog.
 */
public final class PUBLICUSERSECURITY {

  /**
   * All eight entries below take their catalog from this name.
   */
  private static final String C = "norvora.citizenworkspace.message.PUBLICUSERSECURITY";

  public static final CatEntry ERR_ACCOUNT_DISABLED = new CatEntry(C, "ERR_ACCOUNT_DISABLED");
  public static final CatEntry ERR_FAILED_CHANGE_CSS_PASSWORD_TRANSACTION =
    new CatEntry(C, "ERR_FAILED_CHANGE_CSS_PASSWORD_TRANSACTION");
  public static final CatEntry ERR_PASSWORDS_DO_NOT_MATCH =
    new CatEntry(C, "ERR_PASSWORDS_DO_NOT_MATCH");
  public static final CatEntry ERR_USERNAMES_DO_NOT_MATCH =
    new CatEntry(C, "ERR_USERNAMES_DO_NOT_MATCH");
  public static final CatEntry ERR_USER_REQUIRES_TWO_FACTOR_AUTHENTICATION =
    new CatEntry(C, "ERR_USER_REQUIRES_TWO_FACTOR_AUTHENTICATION");
  /**
   * The key is spelled exactly as the field is, so a lookup must use this spelling.
   */
  public static final CatEntry ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION =
    new CatEntry(C, "ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION");
  /**
   * These last two entries break the alphabetical order of the ones above.
   */
  public static final CatEntry ERR_NO_PASSWORD = new CatEntry(C, "ERR_NO_PASSWORD");
  public static final CatEntry ERR_NO_USERNAME = new CatEntry(C, "ERR_NO_USERNAME");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private PUBLICUSERSECURITY() {
  }
}
