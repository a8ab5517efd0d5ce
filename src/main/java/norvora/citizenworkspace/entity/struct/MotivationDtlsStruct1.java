/*
 * Carries the motivation columns of MotivationDtls in a different order, adds a record status code
 * and leaves out the script execution identifier. Unlike MotivationDtls, it has no AccessLevel
 * annotation. Each field starts at 0, an empty string or the zero date-time.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class MotivationDtlsStruct1
  extends Struct<MotivationDtlsStruct1> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long dataStoreID = 0l;
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationID = 0l;
  /**
   * A code-table code from the RECORD_STATUS_CODE domain, kept separately from the motivation
   * state below; it is empty when unset.
   */
  @DomainDefinitionAnnotation (
    main      = "RECORD_STATUS_CODE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String recordStatus = "";
  @DomainDefinitionAnnotation (
    main      = "CW_MOTIVATION_STATE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String state = "";
  /**
   * Defaults to DateTime.kZeroDateTime, not null, as in MotivationDtls.
   */
  @DomainDefinitionAnnotation (
    main      = "MOTIVATION_TIMESTAMP",
    base      = "MOTIVATION_TIMESTAMP",
    mandatory = false)
  public DateTime timestamp = DateTime.kZeroDateTime;
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long typeID = 0l;
  @DomainDefinitionAnnotation (
    main      = "USER_NAME",
    base      = "SEC_USERNAME",
    mandatory = false)
  public String username = "";
  @DomainDefinitionAnnotation (
    main      = "VERSION_NO",
    base      = "VERSION_NO",
    mandatory = false)
  public int versionNo = 0;
  private static final long serialVersionUID = -240556695L;
}
