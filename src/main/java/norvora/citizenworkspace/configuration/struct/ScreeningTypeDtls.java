package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Screening type detail structure
 */
public final class ScreeningTypeDtls extends Struct<ScreeningTypeDtls> {

  /**
   * The unique ID of the screening type.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeID = 0;

  /**
   * The name of the screening type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The description of the screening type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * Brief description of the screening type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String summary = "";

  /**
   * The description of how to apply for the benefits or services of the screening type.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String howToApply = "";

  /**
   * The text that tells the user whether they may be eligible.
   */
  public String amIEligible = "";

  /**
   * The web address of the screening type, for a type based on a web address.
   */
  @DomainDefinitionAnnotation(main = "WEB_ADDRESS", mandatory = false, base = "WEB_ADDRESS")
  public String url = "";

  /**
   * The icon to be displayed with the screening type.
   */
  @DomainDefinitionAnnotation(main = "KEY_NAME", mandatory = false, base = "KEY_NAME")
  public String icon = "";

  /**
   * The display order of the screening type.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER", mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * Whether the screening type supports rescreening.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean rescreenInd = false;

  /**
   * Whether the screening type selects programs.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean programSelectionInd = false;

  /**
   * The ID of the screening script.
   */
  public String screeningScriptID = "";

  /**
   * The name of the data store schema of the screening script.
   */
  public String screeningSchemaName = "";

  /**
   * The ID of the filter screening script.
   */
  public String filterScreeningScriptID = "";

  /**
   * The name of the data store schema of the filter screening script.
   */
  public String filterScreeningSchemaName = "";

  /**
   * The name of the eligibility rule set.
   */
  public String eligibilityRuleSetName = "";

  /**
   * The class name of the eligibility rule set.
   */
  public String eligibilityRuleSetClassName = "";

  /**
   * The name of the filter rule set.
   */
  public String filterRuleSetName = "";

  /**
   * The class name of the filter rule set.
   */
  public String filterRuleSetClassName = "";

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. ScreeningTypeDAOImpl searches on screeningScriptID,
   * filterScreeningScriptID and recordStatus, so renaming them means changing those query strings.
   * ScreeningTypeImpl returns most fields as stored. It treats an empty eligibilityRuleSetName or
   * filterRuleSetName as no rule set and returns null without a lookup. The matching class name
   * fields are returned regardless. amIEligible carries no domain annotation, unlike the other
   * texts, but is still wrapped as localizable text.
   */
  private static final long serialVersionUID = 1L;
}
