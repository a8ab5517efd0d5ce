/*
 * Holds one send-by-post tracker record, the row type that CitizenCommSendByPostTracker's insert,
 * modify and read methods exchange and that its searches return in lists.
 */
package norvora.citizenaccount.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Structure for the parameter details of
 * the CitizenCommSendByPostTracker.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenCommSendByPostTrackerDtls extends
  Struct<CitizenCommSendByPostTrackerDtls> {

  /**
   * The communication this tracker row belongs to; defaults to zero until set.
   */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long communicationID = 0;

  /**
   * Starts as DateTime.kZeroDateTime rather than null.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime requestedDateTime = DateTime.kZeroDateTime;

  /**
   * Same domain as the key struct's only field, so its value can be copied there to read, modify
   * or remove this row.
   */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long citizenCommSendByPostTrackerID = 0;

  /**
   * Code-table value, empty by default.
   */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_POST_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String communicationPostStatus = "";

  private static final long serialVersionUID = -1445790774L;

}
