package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An attachment identifier.
 */
public final class UAAttachmentKey extends Struct<UAAttachmentKey> {

  /**
   * The unique identifier used throughout the system to identify records.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long attachment_id = 0L;

  /**
   * The unique identifier used throughout the system to identify records.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long communication_id = 0L;

  /**
   * attachment_id and communication_id both default to 0, so a key with only one id set still
   * carries 0 for the other.
   */
  private static final long serialVersionUID = -1666718318L;
}
