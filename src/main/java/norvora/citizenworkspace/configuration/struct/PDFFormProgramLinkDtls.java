package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * PDF form program link detail structure
 */
public final class PDFFormProgramLinkDtls extends Struct<PDFFormProgramLinkDtls> {

  public long pdfFormProgramLinkID = 0;

  public long pdfFormID = 0;

  public long programTypeID = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
