// Stand-in for the LOG_ENTRY code table constants.
package norvora.codetable;

public final class LOG_ENTRY {

  public static final String PUBLIC_CITIZEN_BAD_PASSWORD = "LE1";
  public static final String PUBLIC_CITIZEN_UNAUTHORISED_METHOD_INVOKATION = "LE2";
  public static final String UNLINKED_USER_UNAUTHORISED_METHOD_INVOKATION = "LE3";
  public static final String METHOD_INVOKATION_FOR_INCORRECT_PARTICIPANT = "LE4";
  public static final String INCORRECT_CITIZEN_SESSION_REQUESTED = "LE5";
  public static final String INVALID_PARAMETER = "LE6";
  public static final String METHOD_INVOCATION_FOR_INCORRECT_USER = "LE7";
  public static final String ENCRYPTION_ERROR = "LE8";

  private LOG_ENTRY() {
  }
}
