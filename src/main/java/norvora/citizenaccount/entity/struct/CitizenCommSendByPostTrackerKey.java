/*
 * Identifies one tracker row for the read, modify and remove methods of
 * CitizenCommSendByPostTracker.
 */
package norvora.citizenaccount.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Structure for key information of the CitizenCommSendByPostTracker.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenCommSendByPostTrackerKey extends
  Struct<CitizenCommSendByPostTrackerKey> {

  /**
   * Uses the same INTERNAL_ID domain as the details struct's tracker ID, from which callers can
   * take this value.
   */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long citizenCommSendByPostTrackerID = 0;

  private static final long serialVersionUID = 999795048L;

}
