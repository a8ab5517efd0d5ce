package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages to review a life event
 * with page player driven flow script.
 * 
 */
public final class StartReviewLifeEvent extends Struct<StartReviewLifeEvent> {

  /**
   * Unique identifier for the page player execution
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0L;

  /**
   * Unique identifier for the life event
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1666718318L;
}
