/*
 * Groups a PDF form id, a county code and a zip code, each optional, as the key fields for a local
 * office.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

//For Cúram local office
public final class UALocalOfficeKey extends Struct<UALocalOfficeKey> {

  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long pdf_form_id;

  /**
   * county is a code table code under the CW_COUNTY domain, while zip_code has its own CW_ZIP_CODE
   * string domain.
   */
  @DomainDefinitionAnnotation(
    main = "CW_COUNTY",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String county = "";

  @DomainDefinitionAnnotation(
    main = "CW_ZIP_CODE",
    mandatory = false,
    base = "CW_ZIP_CODE")
  public String zip_code = "";

  private static final long serialVersionUID = -194344766L;

}
