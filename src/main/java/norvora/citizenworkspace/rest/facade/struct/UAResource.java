package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * A file resource.
 */
public final class UAResource extends Struct<UAResource> {

  /**
   * The binary large object.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_CONTENTS", mandatory = false, base = "ATTACHMENT_CONTENTS")
  public Blob data = Blob.kEmptyBlob;

  /**
   * Filename associated with the binary content.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_NAME", mandatory = false, base = "ATTACHMENT_NAME")
  public String fileName = "";

  /**
   * Content type associated with this resource, eg. image/png.
   */
  @DomainDefinitionAnnotation(main = "CW_CONTENT_TYPE", mandatory = false, base = "CW_CONTENT_TYPE")
  public String contentType = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 28750394L;
}
