package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * This contains the varying types an Application can be and the program types
 * associated with this Application.
 */
public final class UAApplicationType extends Struct<UAApplicationType> {

  /**
   * The unique identifier for the application type
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_type_id = 0L;

  /**
   * The name for the application type
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false,
                                    base = "LOCALIZABLE_TEXT")
  public String name = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The description for the application type
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false,
                                    base = "LOCALIZABLE_TEXT")
  public String description = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The IEG script identifier for this application
   */
  @DomainDefinitionAnnotation(main = "IEG_SCRIPT_ID", mandatory = false,
                                    base = "IEG_SCRIPT_ID")
  public String iegScriptId = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The summary of the application type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false,
                                    base = "LOCALIZABLE_TEXT")
  public String summary = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * A web address for the application type.
   */
  @DomainDefinitionAnnotation(main = "WEBSITE_ADDRESS", mandatory = false,
                                    base = "WEBSITE_ADDRESS")
  public String url = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * Whether the user is allowed to make a partial submission.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false,
                                    base = "NORVORA_INDICATOR")
  public boolean allowPartialSubmission = false;

  /**
   * Whether people can choose which programs they are applying for during
   * application.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false,
                                    base = "NORVORA_INDICATOR")
  public boolean individualProgramSelectionAllowed = false;

  /**
   * The IEG submission script identifier for this application
   */
  @DomainDefinitionAnnotation(main = "IEG_SCRIPT_ID", mandatory = false,
                                    base = "IEG_SCRIPT_ID")
  public String iegSubmissionScriptId = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The datastore schema for this application
   */
  @DomainDefinitionAnnotation(main = "DATASTORE_SCHEMA", mandatory = false,
                                    base = "DATASTORE_SCHEMA")
  public String datastoreSchema = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The PDF form identifier used for making the application.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long pdfFormId = 0L;

  /**
   * The program types associated with this application type.
   */
  public final ValueList<UAProgramType> programTypes = new ValueList(UAProgramType.class);

  /**
   * Script ids, schema and url default to empty, pdfFormId to 0, and both indicators to false, so
   * partial submission and per-program selection stay off unless set. The programTypes list is
   * final and starts empty.
   */
  private static final long serialVersionUID = -737549564L;
}
