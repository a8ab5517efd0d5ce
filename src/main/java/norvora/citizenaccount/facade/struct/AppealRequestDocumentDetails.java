package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;

/**
 * Represents <code>AppealRequestDocumentDetails</code> that has metadata and the
 * byte stream of the document to be uploaded in the Appeal Request in the
 * Citizen Account.
 *
 */
public final class AppealRequestDocumentDetails
  extends
    norvora.util.type.struct.Struct<AppealRequestDocumentDetails> {

  /** The content of the document that has been fetched as a Blob type. */
  @DomainDefinitionAnnotation(
    main = "CW_RESOURCE_CONTENT",
    mandatory = false,
    base = "CW_RESOURCE_CONTENT")
  public Blob content = Blob.kEmptyBlob;

  /** The file name of the document. */
  @DomainDefinitionAnnotation(
    main = "CW_RESOURCE_NAME",
    mandatory = false,
    base = "CW_RESOURCE_NAME")
  public String fileName = "";

  /** Content disposition of the document. */
  @DomainDefinitionAnnotation(
    main = "CW_CONTENT_DISPOSITION",
    mandatory = false,
    base = "CW_CONTENT_DISPOSITION")
  public String contentDisposition = "";

  /** Content type of the document. */
  @DomainDefinitionAnnotation(
    main = "CW_CONTENT_TYPE",
    mandatory = false,
    base = "CW_CONTENT_TYPE")
  public String contentType = "";

  /**
   * Java serialization compares this value to reject a stream written by an incompatible class
   * layout. The fields start at an empty Blob and empty strings rather than null, so readers may
   * see an empty file name or content type. Changing the field set without revisiting this value
   * risks mismatched reads.
   */
  private static final long serialVersionUID = 1865397073L;

}
