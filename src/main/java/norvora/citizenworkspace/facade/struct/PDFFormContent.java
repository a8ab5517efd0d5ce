package norvora.citizenworkspace.facade.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * The PDF of a form with its file name.
 */
public final class PDFFormContent extends Struct<PDFFormContent> {

  /**
   * The file name of the PDF.
   */
  public String name = "";

  /**
   * The content of the PDF.
   */
  public Blob pdfFormContent = Blob.kEmptyBlob;

  /**
   * Kept fixed so serialized instances stay readable while the fields are unchanged.
   */
  private static final long serialVersionUID = 1L;
}
