package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * User account login details structure
 */
public final class UAUserAccountLoginDetails extends Struct<UAUserAccountLoginDetails>{

  /**
  * The date and time of the last login for this user
  */
 @DomainDefinitionAnnotation(main="NORVORA_DATETIME", mandatory=false, base="NORVORA_DATETIME")
 public DateTime lastLoggedInDateTime = DateTime.kZeroDateTime;
 
  /**
   * Citizen or Caseworker
   */ 
  @DomainDefinitionAnnotation(main="USER_NAME", mandatory=false, base="SEC_USERNAME")
  public String userType = "";
  
  /**
   * Serialization version
   */
  private static final long serialVersionUID = -552116734L;

}
