package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Provider key details.
 */
public final class UAProviderKey extends Struct<UAProviderKey> {

  /**
   * The unique id of the CitizenActivity associated with the provider.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long activity_id = 0;

  /**
   * Description to indicate the CitizenActivity type associated with the provider.
   */
  @DomainDefinitionAnnotation(main = "CITIZEN_ACTIVITY_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String activity_type = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 137040931L;
}
