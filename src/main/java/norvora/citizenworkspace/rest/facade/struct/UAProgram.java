package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Details of a Norvora Program.
 */
@SuppressWarnings("hiding")
public final class UAProgram extends Struct<UAProgram> {

  /**
   * The internal ID of the program object.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long programId = 0;

  /**
   * The name of the program.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * Description of the program.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * The ordering in which the Programs appear based on the configuration.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER", mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * Indicates whether the given program can be applied for via a citizen's
   * portal.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean canApplyFor = false;

  /**
   * The ID of the pending application associated with the program.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long associatedPendingApplicationId = 0;

  /**
   * The icon to be displayed when the program is displayed.
   */
  @DomainDefinitionAnnotation(main = "KEY_NAME", mandatory = false, base = "KEY_NAME")
  public String icon = "";

  /**
   * The Id of the PDF forms associated with this program to apply
   */
  public final ValueList<UAProgramPdfForm> pdfFormIds =
    new ValueList<UAProgramPdfForm>(UAProgramPdfForm.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -1214600085L;
}
