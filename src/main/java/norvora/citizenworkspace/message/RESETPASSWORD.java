/*
 * Catalog entries of RESETPASSWORD: one ERR_FV_ entry and three INF_EMAIL_ entries. Each key is
 * spelled like its field.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the RESETPASSWORD message catalog.
 */
public final class RESETPASSWORD {

  private static final String C = "norvora.citizenworkspace.message.RESETPASSWORD";

  public static final CatEntry ERR_FV_USERNAME_MUST_BE_ENTERED =
    new CatEntry(C, "ERR_FV_USERNAME_MUST_BE_ENTERED");
  /**
   * The INF_EMAIL_ entries are catalog entries like the error above; the type does not mark them
   * as anything else.
   */
  public static final CatEntry INF_EMAIL_SIGNATURE = new CatEntry(C, "INF_EMAIL_SIGNATURE");
  public static final CatEntry INF_EMAIL_SUBJECT = new CatEntry(C, "INF_EMAIL_SUBJECT");
  public static final CatEntry INF_EMAIL_CONTENT = new CatEntry(C, "INF_EMAIL_CONTENT");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private RESETPASSWORD() {
  }
}
