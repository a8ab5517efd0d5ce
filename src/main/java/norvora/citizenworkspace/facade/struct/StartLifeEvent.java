package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages to setup life events
 * with Intelligent Evidence Gathering.
 * 
 */
public final class StartLifeEvent extends Struct<StartLifeEvent> {

  /**
   * Unique identifier for the page player execution
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0L;

  /**
   * Unique identifier for the life event context
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventContextID = 0L;

  /**
   * The unique identifier of the navigator
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long navigatorID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1693948083L;
}
