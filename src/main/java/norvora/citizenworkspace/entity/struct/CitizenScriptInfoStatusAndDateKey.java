package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Script status and date details.
 */
public final class CitizenScriptInfoStatusAndDateKey extends Struct<CitizenScriptInfoStatusAndDateKey> {

  /** The status of the script. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String status = "";
  /** The date of the most recent action taken on the script */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE"
  )
  public Date lastUpdatedDate = Date.kZeroDate;

  /**
   * This key combines status with lastUpdatedDate. Unset values stay as the empty string and
   * kZeroDate and are matched as such. It shares its serial value with two other structs here.
   */
  private static final long serialVersionUID = 68931129L;

}
