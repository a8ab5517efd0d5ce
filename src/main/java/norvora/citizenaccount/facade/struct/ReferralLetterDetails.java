package norvora.citizenaccount.facade.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * Transfer object to store referral letter details.
 *
 */
public final class ReferralLetterDetails
  extends Struct<ReferralLetterDetails> {

  /** Referral letter file in Blob format. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_RESOURCE_CONTENT", mandatory = false, base = "CW_RESOURCE_CONTENT")
  public Blob content = Blob.kEmptyBlob;

  /** Referral letter file name. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_RESOURCE_NAME", mandatory = false, base = "CW_RESOURCE_NAME")
  public String fileName = "";

  /**
   * Content disposition is the file name with file extension that is used in
   * "Content Disposition" header.
   * Example: "Content-Disposition: file_name.pdf"
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_CONTENT_DISPOSITION", mandatory = false, base = "CW_CONTENT_DISPOSITION")
  public String contentDisposition = "";

  /**
   * The content type is used in setting the content type of HTTP content in
   * "Content Type" header.
   * Example: "Content-Type: application/pdf"
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_CONTENT_TYPE", mandatory = false, base = "CW_CONTENT_TYPE")
  public String contentType = "";

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 1865397073L;

}
