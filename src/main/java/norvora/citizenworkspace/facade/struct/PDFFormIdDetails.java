/*
 * Carries one long identifier for a PDF form as a serializable struct, and the constructor starts
 * it at 0, so an ID that is never set reads as 0.
 */
package norvora.citizenworkspace.facade.struct;

/**
 * The ID associated with a PDF Form
 *  
 */
public final class PDFFormIdDetails extends norvora.util.type.struct.Struct<PDFFormIdDetails> {

  public PDFFormIdDetails() {
    pdfFormID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "CW_PDFFORM_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long pdfFormID;
  private static final long serialVersionUID = 999795048L;
}
