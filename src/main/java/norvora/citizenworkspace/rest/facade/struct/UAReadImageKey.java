package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Struct containing the details for reading image.
 */
public final class UAReadImageKey extends Struct<UAReadImageKey> {

  /**
   * The identifier of the image in NorvoraSPM to be displayed.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long icon_id = 0;
  /** Unique serialisation identifier */
  private static final long serialVersionUID = 999795048L;
}
