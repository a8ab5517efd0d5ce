package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Script type and date details.
 */
public final class CitizenScriptDateAndScriptType extends Struct<CitizenScriptDateAndScriptType> {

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
   * This struct pairs script type with lastUpdatedDate. An unset date stays kZeroDate, not null,
   * so callers compare against that value for unset dates. It shares its serial value with two
   * other structs.
   */
  private static final long serialVersionUID = 68931129L;

}
