/*
 * Search key that combines a PDF form ID with a county and a zip code, and these default to 0 or
 * the empty string.
 */
package norvora.citizenworkspace.facade.struct;

public final class SearchPDFFormOfficeKey extends norvora.util.type.struct.Struct<SearchPDFFormOfficeKey> {

  public SearchPDFFormOfficeKey() {
    pdfFormID = 0L;
    county = "";
    zipCode = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long pdfFormID;

  /**
   * county takes the CW_COUNTY domain, which is based on CODETABLE_CODE, so it is stored as a
   * code-table code string.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "CW_COUNTY",
          mandatory = false,
          base = "CODETABLE_CODE")
  public String county;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "CW_ZIP_CODE",
          mandatory = false,
          base = "CW_ZIP_CODE")
  public String zipCode;
  private static final long serialVersionUID = -194344766L;
}
