package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * PDF form key
 */
public final class PDFFormKey extends Struct<PDFFormKey> {

  public long pdfFormID = 0;

  private static final long serialVersionUID = 1L;
}
