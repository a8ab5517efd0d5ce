package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Structure containing details required to send Life Event information to Remote Systems
 * 
 */
public final class UASendLifeEventToRemoteSystems
  extends
  Struct<UASendLifeEventToRemoteSystems> {

  /**
   * PDC Form unique identifier
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long formId = 0;

  /**
   * List of Remote Systems that are to receive the Life Event information
   * 
   */
  public final ValueList<UALifeEventRemoteSystem> remoteSystems =
    new ValueList<UALifeEventRemoteSystem>(UALifeEventRemoteSystem.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -517903458L;

}
