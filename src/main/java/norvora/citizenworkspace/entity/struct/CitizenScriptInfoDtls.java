package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Citizen script info detail structure
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenScriptInfoDtls extends Struct<CitizenScriptInfoDtls> {

  /** The ID of the script execution. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long scriptExecutionID = 0;
  /** The username */
  @DomainDefinitionAnnotation(
    main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME"
  )
  public String userName = "";
  /** The date on which the script started to run. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE"
  )
  public Date startDate = Date.kZeroDate;
  /** The date of the most recent action taken on the script */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE"
  )
  public Date lastUpdatedDate = Date.kZeroDate;
  /** The status of the script. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String status = "";
  /** The ID of the related application. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long applicationRelatedID = 0;
  /** The type of script.  */
  @DomainDefinitionAnnotation(
    main = "ONLINE_SCRIPT_TYPE", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String scriptType = "";
  /** ID of the data store associated with the scripts data. */
  @DomainDefinitionAnnotation(
    main = "DATASTORE_UID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long datastoreID = 0;
  /** The data store schema of the scripts data. */
  @DomainDefinitionAnnotation(
    main = "DATASTORE_SCHEMA_NAME", mandatory = false,
    base = "DATASTORE_SCHEMA_NAME"
  )
  public String datastoreSchema = "";

  /**
   * One CitizenScriptInfo record ties a script execution to its user, related application and data
   * store. The record uses datastoreID and datastoreSchema together to locate the script's data.
   * Code strings are empty and dates kZeroDate until set, never null. Changing this serial value
   * breaks deserialization of stored instances.
   */
  private static final long serialVersionUID = -777164923L;

}
