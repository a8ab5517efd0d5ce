package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used to store xml for eligibility results.
 */
public final class CWEligibilityResultSummaryRichTextXML extends
  norvora.util.type.struct.Struct<CWEligibilityResultSummaryRichTextXML> {

  /**
   * XML data for database.
   */
  @DomainDefinitionAnnotation(main = "CW_ELIGIBILITY_RESULT_SUMMARY_RICH_TEXT_XML", mandatory = false, base = "CW_ELIGIBILITY_RESULT_SUMMARY_RICH_TEXT_XML")
  public String xml = "";

  /**
   * Fixed serialization version; keep it unchanged so serialized instances remain readable. The
   * xml field defaults to an empty string.
   */
  private static final long serialVersionUID = -1726826593L;
}
