package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * The purpose of this struct is to allow purge batch to perform its logic
 * before deleting the citizen script info records.
 */
public final class CitizenScriptInfoPurgeBatchDetails
  extends Struct<CitizenScriptInfoPurgeBatchDetails> {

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
  /** The ID of the related application. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long applicationRelatedID = 0;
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
  /** The type of script.  */
  @DomainDefinitionAnnotation(
    main = "ONLINE_SCRIPT_TYPE", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String scriptType = "";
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

  /**
   * This struct carries every CitizenScriptInfoDtls field except the schema-independent ordering,
   * so the purge batch can use the user, application and data store IDs before deleting the
   * record. Keep these fields in step with CitizenScriptInfoDtls, or the purge loses data it
   * needs.
   */
  private static final long serialVersionUID = 1836930407L;

}
