package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * Structure to contain the profile photo details.
 */
public final class UAProfilePhoto extends Struct<UAProfilePhoto> {

  /**
   * The binary large object for image content.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_CONTENTS", mandatory = false, base = "ATTACHMENT_CONTENTS")
  public Blob data = Blob.kEmptyBlob;

  /**
   * Filename associated with the image content.
   */
  @DomainDefinitionAnnotation(main = "FILE_NAME", mandatory = false, base = "FILE_NAME")
  public String fileName = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -1120500671L;
}
