/*
 * Describes one service provider for display: its name, address and category, the related service
 * ID, map coordinates, an icon location with its height and width, and whether the provider has
 * more than one location. ProviderDetailsList holds a list of these. The constructor sets every
 * field to 0, false or the empty string, so no reference field is null on a new instance.
 */
package norvora.citizenworkspace.facade.struct;

/**
 * Provider details
 *  
 */
public final class ProviderDetails extends norvora.util.type.struct.Struct<ProviderDetails> {

  public ProviderDetails() {
    name = "";
    address = "";
    category = "";
    serviceID = 0L;
    iconLocation = "";
    // lat and lng default to 0.0, which is itself a valid coordinate pair, so a zero value alone
    // does not show that coordinates were never set.
    lat = 0.0;
    lng = 0.0;
    hasMultipleLocations = false;
    iconHeight = 0;
    iconWidth = 0;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SIMPLE_STRING",
          mandatory = false,
          base = "SIMPLE_STRING")
  public String name;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SIMPLE_STRING",
          mandatory = false,
          base = "SIMPLE_STRING")
  public String address;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SIMPLE_STRING",
          mandatory = false,
          base = "SIMPLE_STRING")
  public String category;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long serviceID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "SIMPLE_STRING",
          mandatory = false,
          base = "SIMPLE_STRING")
  public String iconLocation;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "ADDRESS_LATITUDE",
          mandatory = false,
          base = "ADDRESS_LATITUDE")
  public double lat;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "ADDRESS_LONGITUDE",
          mandatory = false,
          base = "ADDRESS_LONGITUDE")
  public double lng;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "BOOLEAN_TYPE",
          mandatory = false,
          base = "BOOLEAN_TYPE")
  public boolean hasMultipleLocations;

  /**
   * iconHeight and iconWidth both use the NUMBER_OF_ITEMS domain and are plain int values that
   * start at 0.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "NUMBER_OF_ITEMS",
          mandatory = false,
          base = "NUMBER_OF_ITEMS")
  public int iconHeight;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "NUMBER_OF_ITEMS",
          mandatory = false,
          base = "NUMBER_OF_ITEMS")
  public int iconWidth;
  private static final long serialVersionUID = 910733509L;
}
