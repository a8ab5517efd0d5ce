package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details of a Norvora Program type.
 */
@SuppressWarnings("hiding")
public final class UAProgramType extends Struct<UAProgramType> {

  /**
   * The internal ID of the program type object.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long program_type_id = 0;

  /**
   * The name of the program type.
   */
  @DomainDefinitionAnnotation(main = "PROGRAM_NAME", mandatory = false, base = "PROGRAM_NAME")
  public String name = "";

  /**
   * Description of the program type.
   */
  @DomainDefinitionAnnotation(main = "PROGRAM_EXPLANATION", mandatory = false, base = "PROGRAM_EXPLANATION")
  public String description = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -194344766L;
}
