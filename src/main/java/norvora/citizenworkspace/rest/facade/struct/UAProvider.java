package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Provider details.
 */
public final class UAProvider extends Struct<UAProvider> {

  /**
   * Indicates whether the concern is modal.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isConcernModal = false;

  /**
   * The name of the provider.
   */
  @DomainDefinitionAnnotation(main = "SIMPLE_STRING", mandatory = false, base = "SIMPLE_STRING")
  public String providerName = "";

  /**
   * The internal id of activity provider.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long provider_id = 0;

  /**
   * The map configuration for the provider.
   */
  public UAMapConfiguration mapConfiguration = new UAMapConfiguration();

  /**
   * The offering of the provider.
   */
  public UAOffering offering = new UAOffering();

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -836865622L;
}
