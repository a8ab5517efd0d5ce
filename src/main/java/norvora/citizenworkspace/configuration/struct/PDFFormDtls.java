package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * PDF form detail structure
 */
public final class PDFFormDtls extends Struct<PDFFormDtls> {

  public long pdfFormID = 0;

  public String name = "";

  public String description = "";

  public String pdfFormResourceName = "";

  public long defaultLocalOfficeID = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
