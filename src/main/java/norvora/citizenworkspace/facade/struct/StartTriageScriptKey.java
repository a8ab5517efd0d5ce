package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages to start anonymous triage
 * scripts
 * 
 */
public final class StartTriageScriptKey extends Struct<StartTriageScriptKey> {

  /**
   * Unique identifier for the page player object
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 999795048L;
}
