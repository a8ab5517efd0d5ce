/*
 * Wraps the tracker rows returned by the one-argument searchdByConcernRoleIDUsingCommunicationID
 * as a single struct.
 */
package norvora.citizenaccount.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of Structure for the parameter details of
 * the CitizenCommSendByPostTracker.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenCommSendByPostTrackerDtlsList extends
  Struct<CitizenCommSendByPostTrackerDtlsList> {

  /**
   * Final, so callers fill or read this list rather than replace it; the element class is passed
   * to the ValueList constructor.
   */
  public final ValueList<CitizenCommSendByPostTrackerDtls> dtls =
    new ValueList<CitizenCommSendByPostTrackerDtls>(
      CitizenCommSendByPostTrackerDtls.class);

  private static final long serialVersionUID = -2014197789L;

}
