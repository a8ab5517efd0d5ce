/*
 * Selects one household member within a motivation's results by pairing a motivation ID with a
 * household member ID; both are INTERNAL_ID longs that default to 0L.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultsHouseholdMembersDataKey
  extends norvora.util.type.struct.Struct<MotivationResultsHouseholdMembersDataKey> {

  /**
   * Motivation ID to retrieve results for
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long motivationID = 0L;

  /**
   * Household Member ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long householdmemberID = 0L;

  private static final long serialVersionUID = -1666718318L;
}
