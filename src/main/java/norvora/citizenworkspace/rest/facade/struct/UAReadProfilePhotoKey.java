package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Struct containing the details for reading a user image.
 */
public final class UAReadProfilePhotoKey extends Struct<UAReadProfilePhotoKey> {

  /**
   * The identifier of the person image to be displayed.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long image_id = 0;
  /** Unique serialisation identifier */
  private static final long serialVersionUID = 999795048L;
}
