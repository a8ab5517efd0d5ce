package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages to setup anonymous submission
 * 
 */
public final class StartSubmissionScriptKey extends Struct<StartSubmissionScriptKey> {

  /**
   * Unique identifier for the intake IEG execution
   */
  @DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long intakeIEGExecutionID = 0L;

  /**
   * Unique identifier for the page player object
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1666718318L;
}
