package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Existing password reset request with username.
 *
 * @deprecated Existing password reset API is deprecated.
 */
@Deprecated
public final class UAExistingPasswordReset
  extends Struct<UAExistingPasswordReset> {

  /** The new password. */
  @Deprecated
  @DomainDefinitionAnnotation( main = "SEC_PASSWORD",
                               mandatory = false,
                               base = "SEC_PASSWORD" )
  public String new_password = "";

  /** The confirm new password. */
  @Deprecated
  @DomainDefinitionAnnotation( main = "SEC_PASSWORD",
                               mandatory = false,
                               base = "SEC_PASSWORD" )
  public String confirm_new_password = "";

  /** The existing password. */
  @Deprecated
  @DomainDefinitionAnnotation( main = "SEC_PASSWORD",
                               mandatory = false,
                               base = "SEC_PASSWORD" )
  public String existing_password = "";

  /** The username. */
  @Deprecated
  @DomainDefinitionAnnotation( main = "USER_NAME",
                               mandatory = false,
                               base = "SEC_USERNAME" )
  public String username = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 986343688L;
}
