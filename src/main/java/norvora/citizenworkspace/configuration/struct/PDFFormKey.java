package norvora.citizenworkspace.configuration.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * PDF form key
 */
public final class PDFFormKey extends Struct<PDFFormKey> {

  /**
   * The ID of the PDF form.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdfFormID = 0;

  /**
   * Serialization version stays at 1. The key holds only pdfFormID.
   */
  private static final long serialVersionUID = 1L;
}
