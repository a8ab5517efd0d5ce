package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A PDF form and the resources that hold its PDF.
 */
public final class ViewPDFFormDetails extends Struct<ViewPDFFormDetails> {

  /**
   * The ID of the PDF form.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdfFormID = 0;

  /**
   * The name of the PDF form.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The description of the PDF form.
   */
  @DomainDefinitionAnnotation(main = "RICH_TEXT", mandatory = false, base = "RICH_TEXT")
  public String description = "";

  /**
   * A list of the resources that hold the PDF of the form.
   */
  public final ValueList<PDFFormResourceDetails> resourceDtls =
    new ValueList<PDFFormResourceDetails>(PDFFormResourceDetails.class);

  /**
   * Kept at 1 so serialized instances of this struct match across builds. Change it only when a
   * change to the fields must make older serialized instances unreadable.
   */
  private static final long serialVersionUID = 1L;
}
