package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The unique identifier of a draft application.
 */
public final class UAApplicationFormId extends Struct<UAApplicationFormId> {

  /**
   * The unique identifier used throughout the system to identify records.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * An unset draft id reads as 0; the serial version matches the other single-id key structs.
   */
  private static final long serialVersionUID = 999795048L;
}
