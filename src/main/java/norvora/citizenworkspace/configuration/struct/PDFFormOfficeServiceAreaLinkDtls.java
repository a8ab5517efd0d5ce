package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * PDF form office service area link detail structure
 */
public final class PDFFormOfficeServiceAreaLinkDtls
  extends Struct<PDFFormOfficeServiceAreaLinkDtls> {

  public long pdfFormOfficeServiceAreaLinkID = 0;

  public long pdfFormID = 0;

  public long serviceAreaID = 0;

  public long locationID = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
