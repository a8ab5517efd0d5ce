package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * A type that represents a request for appeal attachment. The physical file
 * is represented through the Blob type and human readable filename using
 * FILE_NAME domain.
 */
public final class UAAppealRequestAttachment extends Struct<UAAppealRequestAttachment> {

  /**
   * The content data of the uploaded object.
   */
  @DomainDefinitionAnnotation(main = "ATTACHMENT_CONTENTS", mandatory = false,
                                    base = "ATTACHMENT_CONTENTS")
  public Blob data = Blob.kEmptyBlob;

  /**
   * The original name of the uploaded data.
   */
  @DomainDefinitionAnnotation(main = "FILE_NAME", mandatory = false,
                                    base = "FILE_NAME")
  public String fileName = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The data defaults to the shared empty Blob and the file name to the empty string, so an
   * attachment with nothing uploaded still has non-null fields.
   */
  private static final long serialVersionUID = -1120500671L;
}
