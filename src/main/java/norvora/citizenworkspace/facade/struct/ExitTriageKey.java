package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure to contain the TriageExecutionID
 * which is unique identifier for each triage
 * input. It also contains the PageExecutionID
 * one of which is necessary for the the
 * exitTriage to be filtered by the apply-online
 * facade.
 */
public final class ExitTriageKey extends
  norvora.util.type.struct.Struct<ExitTriageKey> {

  /**
   * The pageExecutionID.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long pagePlayerID = 0;

  /**
   * The triage execution id.
   */
  @DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long iegExecutionID = 0;

  /**
   * Fixed serialization version, shared with ExitIEGScriptKey. Both IDs are long values that
   * default to zero.
   */
  private static final long serialVersionUID = -1666718318L;
}
