package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * A type that represents the file associated with an attachment. The file
 * contents is represented through the Blob type. The file name is represented
 * using the ATTACHMENT_NAME domain.
 */
public final class UAAttachment extends Struct<UAAttachment> {

  /**
   * The content data of the uploaded object.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_CONTENTS", mandatory = false,
                                    base = "ATTACHMENT_CONTENTS")
  public Blob data = Blob.kEmptyBlob;

  /**
   * The name of the attachment.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_NAME", mandatory = false,
                                    base = "ATTACHMENT_NAME")
  public String fileName = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * Same shape as UAAppealRequestAttachment with the same serial version, but the name uses the
   * ATTACHMENT_NAME domain instead of FILE_NAME.
   */
  private static final long serialVersionUID = -1120500671L;
}
