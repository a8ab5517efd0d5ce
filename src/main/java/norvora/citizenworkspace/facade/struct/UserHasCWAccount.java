package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Indicates whether a user has a Citizen Workspace account.
 */

public final class UserHasCWAccount extends Struct<UserHasCWAccount> {

  /**
   * indicator to show if user has a CW account
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean userHasCWAccountInd = false;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1970960280L;
}
