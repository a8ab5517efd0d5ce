/*
 * Pairs a script status code with a date as one key value. The date field is named date, not
 * lastUpdatedDate as in the info variant, so the two structs cannot be swapped by field name.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Script status and date details.
 */
public final class CitizenScriptStatusAndDateKey extends Struct<CitizenScriptStatusAndDateKey> {

  /** The status of the script. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String status = "";
  /** The date. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE"
  )
  public Date date = Date.kZeroDate;

  /**
   * Serialization version id; changing it makes earlier serialized instances unreadable.
   */
  private static final long serialVersionUID = 68931129L;

}
