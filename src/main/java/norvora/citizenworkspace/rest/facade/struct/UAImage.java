/*
 * Holds image contents as a Blob together with a file name; both fields are optional.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * Structure representing an image and its file name.
 */
public final class UAImage extends Struct<UAImage> {

  /**
   * Starts as Blob.kEmptyBlob rather than null, so an image with no contents still has a data
   * value.
   */
  @DomainDefinitionAnnotation(
    main = "ATTACHMENT_CONTENTS",
    mandatory = false,
    base = "ATTACHMENT_CONTENTS")
  public Blob data = Blob.kEmptyBlob;

  @DomainDefinitionAnnotation(
    main = "FILE_NAME",
    mandatory = false,
    base = "FILE_NAME")
  public String fileName = "";

  private static final long serialVersionUID = -1120500671L;

}
