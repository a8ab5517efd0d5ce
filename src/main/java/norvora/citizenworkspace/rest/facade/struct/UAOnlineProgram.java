package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A Program that is able to be applied for. This could be one or more programs.
 */
public final class UAOnlineProgram extends Struct<UAOnlineProgram> {

  /**
   * The ID the program.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long programId = 0L;

  /**
   * Determines if this program is selected.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE",
  mandatory = false, base = "BOOLEAN_TYPE")
  public boolean checked = false;

  /**
   * The titles of the program.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT",
  mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * The image that is associated with the program.
   */
  @DomainDefinitionAnnotation(main = "KEY_NAME",
  mandatory = false, base = "KEY_NAME")
  public String icon = "";

  /**
   * Fixed serialization ID. Keeping it constant lets instances serialized before a compatible
   * change, such as a new field, still be read; under default serialization missing fields get
   * type defaults (null, 0, false), not the initializers above.
   */
  private static final long serialVersionUID = -2135696197L;
}
