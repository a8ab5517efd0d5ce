package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains details about a started life event.
 * 
 */
public final class StartLifeEventResult extends Struct<StartLifeEventResult> {

  /**
   * The IEG execution ID
   */
  @DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long scriptExecutionID = 0L;

  /**
   * The session ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long sessionID = 0L;

  /**
   * The id of the life event
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1693948083L;
}
