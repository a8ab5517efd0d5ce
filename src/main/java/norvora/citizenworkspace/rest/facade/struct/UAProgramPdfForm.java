package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The PDF Form of the program.
 */
@SuppressWarnings("hiding")
public final class UAProgramPdfForm extends Struct<UAProgramPdfForm> {

  /**
   * The unique internal id of the Pdf Form.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdfFormId = 0;
  /** Unique serialisation identifier */
  private static final long serialVersionUID = 999795048L;
}
