package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The structure that holds details relating to the start script
 * 
 */
public final class StartIntakeScriptKey extends Struct<StartIntakeScriptKey> {

  /**
   * The intake application type ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeApplicationTypeID = 0L;

  /**
   * A comma separated list of program types IDs
   */
  @DomainDefinitionAnnotation(main = "COMMA_SEPERATED_LIST", mandatory = false, base = "COMMA_SEPERATED_LIST")
  public String programTypeIDs = "";

  /**
   * The page player execution ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -359344305L;
}
