package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used by getApplicationForm().
 */
public final class ApplicationKey extends
  norvora.util.type.struct.Struct<ApplicationKey> {

  /**
   * Application form ID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long applicationID = 0;

  /**
   * ID of the player that contains the application form.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0;

  /**
   * Citizen script info ID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long citizenScriptInfoID = 0;

  /**
   * Serialization version shared with ApplyKey and FinishLifeEventResult; it must stay fixed,
   * since changing it breaks reading previously serialized instances. An ID left unset stays zero.
   */
  private static final long serialVersionUID = -1693948083L;
}
