package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages to setup anonymous
 * screenings.
 * 
 */
public final class SetupScreeningDetails extends Struct<SetupScreeningDetails> {

  /**
   * Unique identifier for the page player object
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0L;


  /**
   * The unique identifier of the navigator
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long navigatorID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1666718318L;
}
