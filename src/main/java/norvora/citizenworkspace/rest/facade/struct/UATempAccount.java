package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 *
 * Temp account structure
 */
public final class UATempAccount  extends Struct<UATempAccount>{

  /**
   * User password
   */
  @DomainDefinitionAnnotation(main="SEC_PASSWORD", mandatory=false, base="SEC_PASSWORD")
  public String password =  "";

  /**
   * username/email
   */
  @DomainDefinitionAnnotation(main="SEC_USERNAME", mandatory=false, base="SEC_USERNAME")
  public String username =  "";

  //Serialization version
  private static final long serialVersionUID = -552084634L;
}
