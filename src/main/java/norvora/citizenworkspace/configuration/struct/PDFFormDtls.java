package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * PDF form detail structure
 */
public final class PDFFormDtls extends Struct<PDFFormDtls> {

  /**
   * The unique ID of the PDF form.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdfFormID = 0;

  /**
   * The name of the PDF form.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The description of the PDF form.
   */
  @DomainDefinitionAnnotation(main = "RICH_TEXT", mandatory = false, base = "RICH_TEXT")
  public String description = "";

  /**
   * The name of the resource that holds the PDF of the form.
   */
  public String pdfFormResourceName = "";

  /**
   * The ID of the default local office of the PDF form.
   */
  public long defaultLocalOfficeID = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. pdfFormID matches the single field of PDFFormKey.
   * defaultLocalOfficeID starts at 0, like the other IDs, until it is assigned.
   */
  private static final long serialVersionUID = 1L;
}
