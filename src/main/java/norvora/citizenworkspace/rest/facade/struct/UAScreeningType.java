package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Details of a Screening Type.
 */
@SuppressWarnings("hiding")
public final class UAScreeningType extends Struct<UAScreeningType> {

  /**
   * The name of the screening type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * Description of the screening type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * The display order of the screening type.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER", mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * Brief description of the screening type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String summary = "";

  /**
   * The url of the screening type if the url based type.
   */
  @DomainDefinitionAnnotation(main = "WEB_ADDRESS", mandatory = false, base = "WEB_ADDRESS")
  public String url = "";

  /**
   * Enter a description of how to apply the benefits or service.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String howToApply = "";

  /**
   * Enter a description on how to calculate the eligibility for the benefits
   * or service.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String amIEligibile = "";

  /**
   * The identifier of the IEG Filter Screening Schema of the screening type.
   */
  @DomainDefinitionAnnotation(main = "DATASTORE_SCHEMA", mandatory = false, base = "DATASTORE_SCHEMA")
  public String iegFilterScreeningSchemaName = "";

  /**
   * The name of the IEG Filter Screening Script of the screening type.
   */
  @DomainDefinitionAnnotation(main = "IEG_SCRIPT_ID", mandatory = false, base = "IEG_SCRIPT_ID")
  public String iegFilterScreeningScriptId = "";

  /**
   * The identifier of the IEG Screening Schema of the screening type.
   */
  @DomainDefinitionAnnotation(main = "DATASTORE_SCHEMA", mandatory = false, base = "DATASTORE_SCHEMA")
  public String iegScreeningSchemaName = "";

  /**
   * The name of the IEG Screening Script of the screening type.
   */
  @DomainDefinitionAnnotation(main = "IEG_SCRIPT_ID", mandatory = false, base = "IEG_SCRIPT_ID")
  public String iegScreeningScriptId = "";

  /**
   * Does this screening type select programs.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean programSelectionInd = false;

  /**
   * Does this screening type support rescreening.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean rescreenInd = false;

  /**
   * The internal ID of the screening type object.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeId = 0;

  /**
   * The icon to be displayed when the screening type is displayed.
   */
  @DomainDefinitionAnnotation(main = "KEY_NAME", mandatory = false, base = "KEY_NAME")
  public String icon = "";

  /**
   * The programs tied to the screening type.
   */
  public final ValueList<UAProgram> programs = new ValueList(UAProgram.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -103721767L;
}
