package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details of selected View and Services
 */
public final class ViewAndServiceDetails extends
  Struct<ViewAndServiceDetails> {

  /**
   * Every field starts as an empty string, so a bound or service reference that was never set
   * reads as "" and not null.
   */
  public ViewAndServiceDetails() {
  }

  /**
   * WestBound - WestBound
   */
  @DomainDefinitionAnnotation(base = "GEO_CODE",
    main = "GEO_CODE", mandatory = false)
  public String westBound = ""; // blank string

  /**
   * SouthBound - SouthBound
   */
  @DomainDefinitionAnnotation(base = "GEO_CODE",
    main = "GEO_CODE", mandatory = false)
  public String southBound = ""; // blank string

  /**
   * ServiceRef - ServiceRef
   */
  @DomainDefinitionAnnotation(base = "SIMPLE_STRING",
    main = "SIMPLE_STRING", mandatory = false)
  public String serviceRefs = ""; // blank string

  /**
   * NorthBound - NorthBound
   */
  @DomainDefinitionAnnotation(base = "GEO_CODE",
    main = "GEO_CODE", mandatory = false)
  public String northBound = ""; // blank string

  /**
   * EastBound - EastBound
   */
  @DomainDefinitionAnnotation(base = "GEO_CODE",
    main = "GEO_CODE", mandatory = false)
  public String eastBound = ""; // blank string

  /**
   * Fixed serialization ID. Changing it stops earlier serialized forms of this struct from
   * deserializing.
   */
  private static final long serialVersionUID = -781234454;

}
