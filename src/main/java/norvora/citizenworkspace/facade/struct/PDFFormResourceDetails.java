package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The resource that holds the PDF of a form.
 */
public final class PDFFormResourceDetails extends Struct<PDFFormResourceDetails> {

  /**
   * The name of the resource that holds the PDF of a form.
   */
  @DomainDefinitionAnnotation(main = "CW_RESOURCE_NAME", mandatory = false, base = "CW_RESOURCE_NAME")
  public String resourceName = "";

  /**
   * Kept at 1 so serialized instances match across builds while the fields stay the same.
   */
  private static final long serialVersionUID = 1L;
}
