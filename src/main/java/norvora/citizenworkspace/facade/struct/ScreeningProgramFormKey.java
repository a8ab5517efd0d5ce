/*
 * Pairs a page-player execution ID with a PDF form ID, and both start at 0. pdfFormID uses the
 * CW_PDFFORM_ID domain, which matches the field of the same name in PDFFormIdDetails.
 */
package norvora.citizenworkspace.facade.struct;

public final class ScreeningProgramFormKey extends norvora.util.type.struct.Struct<ScreeningProgramFormKey> {

  public ScreeningProgramFormKey() {
    playerID = 0L;
    pdfFormID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "CW_PDFFORM_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long pdfFormID;
  private static final long serialVersionUID = -1666718318L;
}
