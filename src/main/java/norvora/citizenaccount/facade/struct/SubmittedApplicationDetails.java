package norvora.citizenaccount.facade.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Struct used to store the details of the submitted applications for the
 * logged in user.
 *
 */
public final class SubmittedApplicationDetails
  extends Struct<SubmittedApplicationDetails> {

  /** The application name. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String applicationName = "";

  /** The program name. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String programName = "";

  /** The intake application ID. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeApplicationID = 0;

  /** The date-time when application was submitted. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  /** Program application status. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String programStatus = "";

  /**
   * URL used for specific application type, example other intake channels.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String applicationUrl = "";

  /** URL for the application program. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String programUrl = "";

  /**
   * true if the program may be withdrawn by the external user, false otherwise.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean withdrawInd = false;

  /**
   * ID of intake program application.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeProgramApplicationID = 0;

  /** Reference. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAGE_PLAYER_STRING_30", mandatory = false, base = "PAGE_PLAYER_STRING_30")
  public String reference = "";

  /**
   * true if the "other actions" dropdown should be displayed in the
   * application list, false otherwise.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean displayOtherActionInd = false;

  /**
   * Application specific URI.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String otherActionURI = "";

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 1594024338L;

}
