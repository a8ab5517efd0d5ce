package norvora.citizenworkspace.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * The resource that holds the PDF of a form.
 */
public final class PDFFormResourceDetails extends Struct<PDFFormResourceDetails> {

  public String resourceName = "";

  private static final long serialVersionUID = 1L;
}
