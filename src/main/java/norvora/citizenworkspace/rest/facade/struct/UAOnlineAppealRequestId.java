package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The Online Appeal Request Key
 */
public final class UAOnlineAppealRequestId extends Struct<UAOnlineAppealRequestId> {

  /**
   * The ID of the Online Appeal Request
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
      mandatory = false, base = "INTERNAL_ID")
  public long online_appeal_request_id = 0L;

  /**
   * Fixed serialization ID; the same value in other structs does not clash, since it is checked
   * per class.
   */
  private static final long serialVersionUID = 999795048L;
}
