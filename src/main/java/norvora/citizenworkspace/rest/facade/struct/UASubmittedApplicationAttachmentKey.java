package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure that defines a submitted application attachment key
 */
public final class UASubmittedApplicationAttachmentKey extends Struct<UASubmittedApplicationAttachmentKey> {

  /**
   * The ID of the submitted application
   */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long application_id = 0L;

  //Serialization version
  private static final long serialVersionUID = 999795048L;

}
