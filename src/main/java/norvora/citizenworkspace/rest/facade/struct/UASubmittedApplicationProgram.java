package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure that defines a submitted application program.
 *
 */
public final class UASubmittedApplicationProgram extends Struct<UASubmittedApplicationProgram> {

  /** The name of the program. */
  @DomainDefinitionAnnotation(main="LOCALIZABLE_TEXT", mandatory=false, base="LOCALIZABLE_TEXT")
  public String name = "";

  /** The ID of the application program. */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long application_program_id = 0L;

  /** The ID of the case. */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long case_id = 0L;

  /** The application program status details.*/
  public UAApplicationProgramStatus programStatusDetails = new UAApplicationProgramStatus();

  //Serialization version
  private static final long serialVersionUID = -1587044078L;

}
