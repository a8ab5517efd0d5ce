package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Used to store responses representing bounding coordinates for 
 * map views of all agency offerings. 
 */
public final class UAMapConfiguration extends Struct<UAMapConfiguration> {

  /**
   * East bounding coordinates
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE",
  mandatory = false, base = "GEO_CODE")
  public String eastBound = "";

  /**
   * Map Client ID for 3rd-party map tile services.
   */
  @DomainDefinitionAnnotation(main = "MAP_API_KEY",
  mandatory = false, base = "SIMPLE_STRING")
  public String mapClientID = "";

  /**
   * Map License Key for 3rd-party map tile services.
   */
  @DomainDefinitionAnnotation(main = "MAP_API_KEY",
  mandatory = false, base = "SIMPLE_STRING")
  public String mapLicenceKey = "";

  /**
   * North bounding coordinates
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE",
  mandatory = false, base = "GEO_CODE")
  public String northBound = "";

  /**
   * South bounding coordinates
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE",
  mandatory = false, base = "GEO_CODE")
  public String southBound = "";

  /**
   * Specifies the distance unit to use
   */
  @DomainDefinitionAnnotation(main = "CW_UNIT_OF_DISTANCE",
  mandatory = false, base = "CODETABLE_CODE")
  public String unitOfDistance = "";

  /**
   * West bounding coordinates
   */
  @DomainDefinitionAnnotation(main = "GEO_CODE",
  mandatory = false, base = "GEO_CODE")
  public String westBound = "";

  /**
   * Serial Version UID
   */
  private static final long serialVersionUID = -635762559L;
}
