/*
 * Carries login input as three strings, a username, a user type and a password, each defaulting to
 * empty. The user type field reuses the CW_USERNAME domain, while the password has its own
 * CW_PASSWORD domain.
 */
package norvora.citizenworkspace.facade.struct;

public final class LoginDetails
  extends norvora.util.type.struct.Struct<LoginDetails> {

  /**
   * user name
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_USERNAME", base = "CW_USERNAME", mandatory = false)
  public String username = "";

  /**
   * Determines the type of user
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_USERNAME", base = "CW_USERNAME", mandatory = false)
  public String usertype = "";

  /**
   * password
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_PASSWORD", base = "CW_PASSWORD", mandatory = false)
  public String password = "";

  private static final long serialVersionUID = -226424645L;
}
