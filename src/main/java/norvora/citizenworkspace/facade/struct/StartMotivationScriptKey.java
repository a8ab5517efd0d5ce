package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages setup anonymous motivation
 * scripts
 * 
 */
public final class StartMotivationScriptKey extends Struct<StartMotivationScriptKey> {

  /**
   * Unique identifier for the motivation object
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long motivationID = 0L;

  /**
   * Unique identifier for the page player object
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long sessionID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -1666718318L;
}
