package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * PDF form office service area link detail structure
 */
public final class PDFFormOfficeServiceAreaLinkDtls
  extends Struct<PDFFormOfficeServiceAreaLinkDtls> {

  /**
   * The unique ID of the PDF form office service area link.
   */
  public long pdfFormOfficeServiceAreaLinkID = 0;

  /**
   * The ID of the linked PDF form.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdfFormID = 0;

  /**
   * The ID of the linked service area.
   */
  public long serviceAreaID = 0;

  /**
   * The ID of the linked location.
   */
  public long locationID = 0;

  /**
   * The status of the record.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * Serialization version stays at 1. Each link names one PDF form together with a service area
   * and a location. All three IDs start at 0 until they are set.
   */
  private static final long serialVersionUID = 1L;
}
