package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Holds the script execution identifier and whether
 * the script or its results are to be resumed.
 */

public final class UAResumeMotivationDetails extends
  Struct<UAResumeMotivationDetails> {

  /**
   * IEG unique identifier
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long scriptExecutionID = 0;

  /**
   * Resume script
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean resumeScriptInd = false;

  /**
   * Resume results
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean resumeResultsInd = false;

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 64235324L;
}
