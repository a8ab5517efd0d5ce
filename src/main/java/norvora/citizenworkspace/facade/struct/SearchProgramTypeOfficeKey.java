/*
 * Has the same shape as SearchPDFFormOfficeKey but is keyed by a program type ID in place of a PDF
 * form ID, and it uses the same county and zip code domains.
 */
package norvora.citizenworkspace.facade.struct;

public final class SearchProgramTypeOfficeKey extends norvora.util.type.struct.Struct<SearchProgramTypeOfficeKey> {

  public SearchProgramTypeOfficeKey() {
    // All three fields start at 0 or the empty string, so criteria that are never set are
    // zero-length strings rather than null.
    programTypeID = 0L;
    county = "";
    zipCode = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long programTypeID;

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
