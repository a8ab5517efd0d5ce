package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The details of the anonymous user that is used to run the client
 * functionality for the Citizen Workspace front end application.
 */
public final class TempUserDetails extends Struct<TempUserDetails> {

  /**
   * The user name of the citizen workspace temp user
   */
  @DomainDefinitionAnnotation(main = "SEC_USERNAME", mandatory = false, base = "SEC_USERNAME")
  public String userName = "";

  /**
   * The password of the citizen workspace temp user
   */
  @DomainDefinitionAnnotation(main = "SEC_PASSWORD", mandatory = false, base = "SEC_PASSWORD")
  public String password = "";

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -552084634L;
}
