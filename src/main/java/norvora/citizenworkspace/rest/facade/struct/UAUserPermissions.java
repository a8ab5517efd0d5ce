package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * User permissions structure.
 *
 */
public final class UAUserPermissions extends Struct<UAUserPermissions>{

  /**
   * Determines if the user can submit an appeal.
   */
  @DomainDefinitionAnnotation(main="BOOLEAN_TYPE", mandatory=false, base="BOOLEAN_TYPE")
  public boolean canAppeal = false;

  //Serialization version
  private static final long serialVersionUID = -1970960280L;

}
