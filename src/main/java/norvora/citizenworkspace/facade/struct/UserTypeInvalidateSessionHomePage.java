package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Represents the User Type, Home Page and a boolean indicator for whether the
 * HTTP session should be invalidated for use in determining whether to log the
 * user out.
 * 
 */

public final class UserTypeInvalidateSessionHomePage extends Struct<UserTypeInvalidateSessionHomePage> {

  /**
   * The page to redirect the client to
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_STRING_50", mandatory = false, base = "PAGE_PLAYER_STRING_50")
  public String homePage = "";


  /**
   * The user type of the logged in user
   */
  @DomainDefinitionAnnotation(main = "CW_INTAKE_CLIENT_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String userType = "";

  /**
   * Set to true if the HTTP Session should be invalidated (i.e. the
   * parameterised user type does not match the logged in user's user type
   * Codetable value)
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean invalidateHTTPSession = false;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1225916666L;
}
