package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This is the representation of an Offering Location response object.
 */
public final class UAOfferingLocation extends Struct<UAOfferingLocation> {

  /**
   * The latitude geocode for the location of this agency
   */
  @DomainDefinitionAnnotation(main = "ADDRESS_LATITUDE",
  mandatory = false, base = "ADDRESS_LATITUDE")
  public double latitude = 0;

  /**
   * The longitude geocode for the location of this agency
   */
  @DomainDefinitionAnnotation(main = "ADDRESS_LATITUDE",
  mandatory = false, base = "ADDRESS_LATITUDE")
  public double longitude = 0;

  /* Serial Version UID */
  private static final long serialVersionUID = -994602526L;
}
