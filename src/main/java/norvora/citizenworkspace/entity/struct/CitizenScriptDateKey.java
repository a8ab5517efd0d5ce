package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Script date details.
 */
public final class CitizenScriptDateKey extends Struct<CitizenScriptDateKey> {
  /** The date of the most recent action taken on the script */
  @DomainDefinitionAnnotation(
      main = "NORVORA_DATE", mandatory = false,
      base = "NORVORA_DATE"
  )
  public Date lastUpdatedDate = Date.kZeroDate;

  /**
   * lastUpdatedDate defaults to kZeroDate, so a key built without setting it matches on the zero
   * date rather than on no date.
   */
  private static final long serialVersionUID = -247027001L;

}
