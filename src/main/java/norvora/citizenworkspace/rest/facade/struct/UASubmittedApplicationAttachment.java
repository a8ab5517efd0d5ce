package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * Structure that defines a submitted application attachment
 */
public final class UASubmittedApplicationAttachment  extends Struct<UASubmittedApplicationAttachment>{

  /**
   * The data of the attachment
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_CONTENTS", mandatory = false, base = "ATTACHMENT_CONTENTS")
  public Blob data = Blob.kEmptyBlob;

  /**
   * The name of the attachment
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_NAME", mandatory = false, base = "ATTACHMENT_NAME")
  public String fileName = "";

  //Serialization version
  private static final long serialVersionUID = -1120500671L;

}
