package norvora.citizenworkspace.facade.struct;

/**
 * Components required to display service provider
 *  
 */
public final class ProviderModalKey extends norvora.util.type.struct.Struct<ProviderModalKey> {

  /**
   * Carries the service ID and location flag needed to show one provider; both start unset.
   */
  public ProviderModalKey() {
    serviceID = 0L;
    hasMultipleLocations = false;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long serviceID;

  /**
   * Uses the NORVORA_INDICATOR domain here, while ProviderDetails declares the same flag as
   * BOOLEAN_TYPE.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "NORVORA_INDICATOR",
          mandatory = false,
          base = "NORVORA_INDICATOR")
  public boolean hasMultipleLocations;
  private static final long serialVersionUID = 1220759148L;
}
