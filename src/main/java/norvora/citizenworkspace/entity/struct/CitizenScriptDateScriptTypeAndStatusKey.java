package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Script status, type and date details.
 */
public final class CitizenScriptDateScriptTypeAndStatusKey
  extends Struct<CitizenScriptDateScriptTypeAndStatusKey> {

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
  /** The date. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE"
  )
  public Date date = Date.kZeroDate;

  /**
   * Unlike the Info variant, the date field here is named date, not lastUpdatedDate. Code that
   * copies between the two variants maps the field by hand. Both share this serial value.
   */
  private static final long serialVersionUID = -849804903L;

}
