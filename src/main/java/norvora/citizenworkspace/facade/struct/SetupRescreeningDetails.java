package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages to setup anonymous
 * rescreenings.
 * 
 */
public final class SetupRescreeningDetails extends Struct<SetupRescreeningDetails> {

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

  /**
   * The unique identifier for the citizen script info
   */
  @DomainDefinitionAnnotation(main = "CITIZEN_SCRIPT_INFO_ID", mandatory = false, base = "INTERNAL_ID")
  public long citizenScriptInfoID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1693948083L;
}
