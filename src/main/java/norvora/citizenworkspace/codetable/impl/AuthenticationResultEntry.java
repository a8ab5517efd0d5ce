/*
 * Code table entries for authentication results: login, fail and account disabled. These three
 * instances are built once when the class loads, and the private constructor allows no others.
 */
package norvora.citizenworkspace.codetable.impl;

import norvora.codetable.impl.CodeTableEntry;

/**
 * Entries of the AuthenticationResult code table.
 */
public final class AuthenticationResultEntry extends CodeTableEntry {

  public static final String TABLENAME = "AuthenticationResult";

  public static final AuthenticationResultEntry LOGIN = new AuthenticationResultEntry("AR01");
  public static final AuthenticationResultEntry FAIL = new AuthenticationResultEntry("AR02");
  public static final AuthenticationResultEntry ACCDISABLE = new AuthenticationResultEntry("AR03");

  /**
   * Every entry is tied to the AuthenticationResult table name.
   */
  private AuthenticationResultEntry(String code) {
    super(TABLENAME, code);
  }
}
