package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of Online Appeal Requests that the  citizen has raised with the agency.
 */
public final class UAOnlineAppealRequests extends Struct<UAOnlineAppealRequests> {
  /**
   * A list of Online Appeal Request structs.
   */
  public final ValueList<UAOnlineAppealRequest> requests = new ValueList<UAOnlineAppealRequest>(
      UAOnlineAppealRequest.class);
  
  /**
   * Fixed serialization ID. The requests list is final, so callers fill it rather than replace it.
   */
  private static final long serialVersionUID = 1555790324L;

}
