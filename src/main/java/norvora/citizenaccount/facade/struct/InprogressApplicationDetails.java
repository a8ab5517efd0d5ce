package norvora.citizenaccount.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * Struct used to store the details of the page player application for the
 * logged in user.
 *
 */
public final class InprogressApplicationDetails
  extends Struct<InprogressApplicationDetails> {

  /** The application name. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String applicationName = "";

  /** Date on which application was created. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_DATE", mandatory = false, base = "CW_DATE")
  public Date createdDate = Date.kZeroDate;

  /** ID of executed script. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long scriptExecutionID = 0;

  /** Application ID. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeApplicationTypeID = 0;

  /** XML for scripting page. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_SINGLE_LIST_XML", mandatory = false, base = "CITIZEN_ACCOUNT_SINGLE_LIST_XML")
  public String programListXML = "";

  /** URI used for resuming partially completed application. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_LINK", mandatory = false, base = "CITIZEN_ACCOUNT_LINK")
  public String resumeApplicationUrl = "";

  /**
   * URL used for specific application type, for example, other intake channels.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String applicationUrl = "";

  /** URL used for discarding script execution. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String discardPageURI = "";

  /** Object Id for first page to be deleted. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long discardObjectID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -1515248449L;

}
