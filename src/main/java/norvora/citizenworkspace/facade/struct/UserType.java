package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains details about the selected user type.
 * 
 */
public final class UserType extends Struct<UserType> {

  /**
   * User type selected at the beginning of the session.
   */
  @DomainDefinitionAnnotation(main = "INTAKE_CLIENT_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String userType = "";

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1726826593L;
}
