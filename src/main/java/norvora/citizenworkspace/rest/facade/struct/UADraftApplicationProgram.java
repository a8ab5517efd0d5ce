package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A program that a draft application could be applying for.
 */
public final class UADraftApplicationProgram extends Struct<UADraftApplicationProgram> {

  /** The ID of the program the user could be applying for.   */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long programId = 0L;

  /** The name of this program. */
  @DomainDefinitionAnnotation( main = "LOCALIZABLE_TEXT",
                               mandatory = false,
                               base = "LOCALIZABLE_TEXT" )
  public String name = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 137040931L;
}
