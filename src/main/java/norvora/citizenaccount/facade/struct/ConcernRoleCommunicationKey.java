package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents the details of a communication for a concern role.
 *
 */
public final class ConcernRoleCommunicationKey
  extends
    norvora.util.type.struct.Struct<ConcernRoleCommunicationKey> {

  /** The unique identification number for the Citizen Communication. */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long communicationID = 0L;

  /** Unique identifier of the concern role. */
  @DomainDefinitionAnnotation(
    main = "CONCERN_ROLE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long concernRoleID = 0L;

  /**
   * A variable used to store the list of communication ids concatenated in a
   * tab delimited string.
   */
  @DomainDefinitionAnnotation(
    main = "TAB_DELIMITED_STRING",
    mandatory = false,
    base = "TAB_DELIMITED_STRING")
  public String selectedCommunicationIDs = "";

  /**
   * Java serialization checks this value. selectedCommunicationIDs holds several IDs joined by
   * tabs in one string. For example, IDs 5 and 7 become "5\t7". An empty string carries no IDs,
   * and both single IDs default to 0.
   */
  private static final long serialVersionUID = 222111824L;

}
