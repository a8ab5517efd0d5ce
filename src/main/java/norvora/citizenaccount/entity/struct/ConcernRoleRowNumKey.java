/*
 * Search key combining a row count, a concern role ID, two communication status codes and a record
 * status code.
 */
package norvora.citizenaccount.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure for key information for the search
 * details of the ConcernRoleRowNum.
 */
public final class ConcernRoleRowNumKey extends Struct<ConcernRoleRowNumKey> {

  /**
   * Declared as int, not long, under the RECORD_COUNT domain; defaults to 0.
   */
  @DomainDefinitionAnnotation(
    main = "RECORD_COUNT",
    mandatory = false,
    base = "RECORD_COUNT")
  public int rowNum = 0;

  @DomainDefinitionAnnotation(
    main = "CONCERN_ROLE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long concernRoleID = 0;

  /**
   * Shares the COMMUNICATION_STATUS_CODE domain with communicationStatus1; both default to empty.
   */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String communicationStatus2 = "";

  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String communicationStatus1 = "";

  @DomainDefinitionAnnotation(
    main = "RECORD_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String statusCode = "";

  private static final long serialVersionUID = -575926595L;

}
