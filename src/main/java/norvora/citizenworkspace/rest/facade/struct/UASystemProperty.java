package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Struct denoting a Norvora property name and value
 *
 */
public final class UASystemProperty extends Struct<UASystemProperty> {

  /* Property Value*/
  @DomainDefinitionAnnotation(
    main="PROPERTY_VALUE",
    mandatory=false,
    base="PROPERTY_VALUE")
  public String propertyValue = "";

  /* property name  */
  @DomainDefinitionAnnotation(main = "PROPERTY_NAME",
    mandatory = false,
    base = "PROPERTY_NAME")
    public String property_name = "";

  //Serialization version
  private static final long serialVersionUID = -552084634L;

}
