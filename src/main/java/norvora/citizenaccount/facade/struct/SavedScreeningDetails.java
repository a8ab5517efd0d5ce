package norvora.citizenaccount.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Struct used to store the details of a saved screening for the logged in
 * user.
 *
 */
public final class SavedScreeningDetails
  extends Struct<SavedScreeningDetails> {

  /** The IEG application name. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String applicationName = "";

  /** The resume screening URL. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_LINK", mandatory = false, base = "CITIZEN_ACCOUNT_LINK")
  public String resumeScreeningURL = "";

  /** Date on which screening was started. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_DATE", mandatory = false, base = "CW_DATE")
  public Date startDate = Date.kZeroDate;

  /** Date on which screening was last updated. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_DATE", mandatory = false, base = "CW_DATE")
  public Date lastUpdated = Date.kZeroDate;

  /** Screening execution ID. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long iegExecutionID = 0;

  /** The type ID of screening application. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -1191464292L;

}
