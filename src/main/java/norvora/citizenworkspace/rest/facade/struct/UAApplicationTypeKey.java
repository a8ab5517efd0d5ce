package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The key for an application type
 */
public final class UAApplicationTypeKey extends Struct<UAApplicationTypeKey> {

  /**
   * The unique identifier for the application type
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_type_id = 0L;

  /**
   * An unset application_type_id reads as 0; the serial version matches the other single-id key
   * structs.
   */
  private static final long serialVersionUID = 999795048L;
}
