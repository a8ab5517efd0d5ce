/*
 * Result of setting up a motivation: the motivation ID, login flags, credentials and user type,
 * and the page-player ID with the next page. All fields default to 0, false or the empty string.
 * requiresLogin and anonLoginAllowed are independent booleans, so both may be set at once.
 */
package norvora.citizenworkspace.facade.struct;

public final class SetupMotivationResult extends norvora.util.type.struct.Struct<SetupMotivationResult> {

  public SetupMotivationResult() {
    motivationID = 0L;
    requiresLogin = false;
    username = "";
    password = "";
    userType = "";
    anonLoginAllowed = false;
    pagePlayerID = 0L;
    nextPage = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long motivationID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "CW_MOTIVATION_REQUIRES_LOGIN",
          mandatory = false,
          base = "CW_MOTIVATION_REQUIRES_LOGIN")
  public boolean requiresLogin;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SEC_USERNAME",
          mandatory = false,
          base = "SEC_USERNAME")
  public String username;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SEC_PASSWORD",
          mandatory = false,
          base = "SEC_PASSWORD")
  public String password;

  /**
   * userType shares the SEC_USERNAME domain with username.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SEC_USERNAME",
          mandatory = false,
          base = "SEC_USERNAME")
  public String userType;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "CW_MOTIVATION_ANON_ALLOWED",
          mandatory = false,
          base = "CW_MOTIVATION_ANON_ALLOWED")
  public boolean anonLoginAllowed;

  /**
   * pagePlayerID uses PAGE_PLAYER_EXECUTION_ID, the domain SetupIntakeResult uses for playerID,
   * and nextPage uses PAGE_PLAYER_PAGE_NAME, as it does there.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long pagePlayerID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_PAGE_NAME",
          mandatory = false,
          base = "PAGE_PLAYER_PAGE_NAME")
  public String nextPage;
  private static final long serialVersionUID = -175978370L;
}
