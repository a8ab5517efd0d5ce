package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

public final class PDFFormKey extends Struct<PDFFormKey> {

  public long pdfFormID = 0;

  private static final long serialVersionUID = 1L;
}
