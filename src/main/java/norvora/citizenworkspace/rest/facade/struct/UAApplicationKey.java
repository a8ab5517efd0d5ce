package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The submitted application and the draft application
 */
public final class UAApplicationKey extends Struct<UAApplicationKey> {

  /**
   * The unique identifier of the submitted application
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long submitted_application_id = 0L;

  /**
   * The unique identifier of the draft application
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long draft_application_id = 0L;

  /**
   * Both ids default to 0 and share the serial version with UAApplicationCreationDetails and
   * UAAttachmentKey, which have the same two-long layout.
   */
  private static final long serialVersionUID = -1666718318L;
}
