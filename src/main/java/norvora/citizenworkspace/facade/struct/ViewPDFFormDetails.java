package norvora.citizenworkspace.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A PDF form and the resources that hold its PDF.
 */
public final class ViewPDFFormDetails extends Struct<ViewPDFFormDetails> {

  public long pdfFormID = 0;

  public String name = "";

  public String description = "";

  public final ValueList<PDFFormResourceDetails> resourceDtls =
    new ValueList<PDFFormResourceDetails>(PDFFormResourceDetails.class);

  private static final long serialVersionUID = 1L;
}
