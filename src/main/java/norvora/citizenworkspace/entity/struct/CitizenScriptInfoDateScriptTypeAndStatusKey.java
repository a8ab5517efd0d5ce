package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Script status, type and date details.
 */
public final class CitizenScriptInfoDateScriptTypeAndStatusKey
  extends Struct<CitizenScriptInfoDateScriptTypeAndStatusKey> {

  /** The status of the script. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String status = "";
  /** The type of script. */
  @DomainDefinitionAnnotation(
    main = "ONLINE_SCRIPT_TYPE", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String scriptType = "";
  /** The date of the most recent action taken on the script */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE"
  )
  public Date lastUpdatedDate = Date.kZeroDate;

  /**
   * This variant matches the previous key but names its date lastUpdatedDate, matching
   * CitizenScriptInfoDtls. Field names follow the record, so the two keys are not interchangeable
   * by name.
   */
  private static final long serialVersionUID = -849804903L;

}
