package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Struct denoting a Norvora property name to search for
 */
public final class UASystemPropertySearchKey extends Struct<UASystemPropertySearchKey> {

  /* property name  */
  @DomainDefinitionAnnotation(main = "PROPERTY_NAME",
    mandatory = false,
    base = "PROPERTY_NAME")
    public String property_name = "";

  //Serialization version
  private static final long serialVersionUID = -1726826593L;

}
