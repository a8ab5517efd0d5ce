package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used by getProgramDetails().
 */
public final class EligibilityProgramDetails extends
  norvora.util.type.struct.Struct<EligibilityProgramDetails> {

  /**
   * Program type ID.
   */
  @DomainDefinitionAnnotation(main = "PROGRAM_TYPE_ID", mandatory = false, base = "INTERNAL_ID")
  public long programTypeID = 0;

  /**
   * Name of the program.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String programName = "";

  /**
   * Summary text of the program.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String summaryText = "";

  /**
   * Potentially eligible status.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean potEligibleInd = false;

  /**
   * Eligibility url.
   */
  @DomainDefinitionAnnotation(main = "WEBSITE_ADDRESS", mandatory = false, base = "WEBSITE_ADDRESS")
  public String url = "";

  /**
   * Eligibility PDF resource name.
   */
  @DomainDefinitionAnnotation(main = "RESOURCENAME", mandatory = false, base = "RESOURCENAME")
  public String pdfResourceName = "";

  /**
   * Eligibility local office text.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String localOfficeText = "";

  /**
   * Eligibility pdf form ID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdfFormID = 0;

  /**
   * Fixed serialization version; keep it stable, since changing it breaks reading serialized
   * instances. Unset IDs default to zero, potEligibleInd defaults to false, and the string fields
   * default to empty strings, so an unset url or pdfResourceName is never null.
   */
  private static final long serialVersionUID = -685702294L;
}
