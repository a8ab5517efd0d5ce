/*
 * Holds one motivation row as a set of public, mutable fields, each tagged with the domain that
 * sets its type and checks. Every field is optional and starts at 0, an empty string or the zero
 * date-time. An unset field can only be told apart by comparing it with those defaults.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Restricts the struct to internal access through the AccessLevel annotation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationDtls
  extends Struct<MotivationDtls> {

  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long motivationID = 0l;
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long dataStoreID = 0l;
  /**
   * Starts at DateTime.kZeroDateTime rather than null, so reading it before it is assigned yields
   * that constant.
   */
  @DomainDefinitionAnnotation (
    main      = "MOTIVATION_TIMESTAMP",
    base      = "MOTIVATION_TIMESTAMP",
    mandatory = false)
  public DateTime timestamp = DateTime.kZeroDateTime;
  @DomainDefinitionAnnotation (
    main      = "USER_NAME",
    base      = "SEC_USERNAME",
    mandatory = false)
  public String username = "";
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long typeID = 0l;
  /**
   * A code-table code from the CW_MOTIVATION_STATE domain; the empty string means no state has
   * been set.
   */
  @DomainDefinitionAnnotation (
    main      = "CW_MOTIVATION_STATE",
    base      = "CODETABLE_CODE",
    mandatory = false)
  public String state = "";
  @DomainDefinitionAnnotation (
    main      = "INTERNAL_ID",
    base      = "INTERNAL_ID",
    mandatory = false)
  public long scriptExecutionID = 0l;
  /**
   * Row version number; it starts at 0 until a value is copied in.
   */
  @DomainDefinitionAnnotation (
    main      = "VERSION_NO",
    base      = "VERSION_NO",
    mandatory = false)
  public int versionNo = 0;
  /**
   * Java serialization identifier for this class; changing it makes instances serialized under the
   * old value fail to deserialize.
   */
  private static final long serialVersionUID = 606683119L;
}
