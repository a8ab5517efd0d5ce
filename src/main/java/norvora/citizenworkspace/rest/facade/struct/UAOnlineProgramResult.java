package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The ID of the program and whether the individual is eligible 
 * for the program that has been screened for.
 */
public final class UAOnlineProgramResult
  extends Struct<UAOnlineProgramResult> {

  /**
   * ID of the program screened.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long programId = 0L;

  /**
   * Will be true if the individual is eligible for the program screened for.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE",
  mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isEligible = false;

  /**
   * Additional information about whether the user is eligible for the program.
   */
  @DomainDefinitionAnnotation(main = "PROGRAM_EXPLANATION",
  mandatory = false, base = "PROGRAM_EXPLANATION")
  public String explanation = "";

  /**
   * Fixed serialization ID. Changing it makes previously serialized instances unreadable with
   * InvalidClassException, even when the three fields are unchanged.
   */
  private static final long serialVersionUID = 462816006L;
}
