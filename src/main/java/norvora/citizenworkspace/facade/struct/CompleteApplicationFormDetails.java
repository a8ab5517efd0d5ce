package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;

/**
 * Object which represents a set of all the details of an application form.
 */
public final class CompleteApplicationFormDetails extends
  norvora.util.type.struct.Struct<CompleteApplicationFormDetails> {

  /**
   * Blob object of an application form.
   */
  @DomainDefinitionAnnotation(main = "CW_RESOURCE_CONTENT", mandatory = false, base = "CW_RESOURCE_CONTENT")
  public Blob content = norvora.util.type.Blob.kEmptyBlob;

  /**
   * Content file name of an application form.
   */
  @DomainDefinitionAnnotation(main = "CW_RESOURCE_NAME", mandatory = false, base = "CW_RESOURCE_NAME")
  public String fileName = "";

  /**
   * Content disposition type of an application form.
   */
  @DomainDefinitionAnnotation(main = "CW_CONTENT_DISPOSITION", mandatory = false, base = "CW_CONTENT_DISPOSITION")
  public String contentDisposition = "";

  /**
   * Content type of an application form.
   */
  @DomainDefinitionAnnotation(main = "CW_CONTENT_TYPE", mandatory = false, base = "CW_CONTENT_TYPE")
  public String contentType = "";

  /**
   * Fixed serialization version; keep it stable for serialized compatibility. content defaults to
   * the empty blob rather than null, and the three string fields default to empty strings, so
   * callers never see null.
   */
  private static final long serialVersionUID = 1865397073L;
}
