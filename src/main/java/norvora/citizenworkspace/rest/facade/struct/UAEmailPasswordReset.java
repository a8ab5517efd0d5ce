package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Email password reset request with username.
 *
 * @deprecated Email reset password API is deprecated.
 */
@Deprecated
public final class UAEmailPasswordReset
  extends Struct<UAEmailPasswordReset> {

  /** The username. */
  @Deprecated
  @DomainDefinitionAnnotation( main = "USER_NAME",
                               mandatory = false,
                               base = "SEC_USERNAME" )
  public String username = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -1726826593L;
}
