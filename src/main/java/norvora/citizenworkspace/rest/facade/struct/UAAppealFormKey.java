package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An appeal identifier.
 */
public final class UAAppealFormKey extends Struct<UAAppealFormKey> {

  /**
   * The unique identifier used throughout the system to identify records.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long execution_id = 0L;

  /**
   * Zero is the default for execution_id, so an unset key carries the id 0 rather than signalling
   * absence.
   */
  private static final long serialVersionUID = 999795048L;
}
