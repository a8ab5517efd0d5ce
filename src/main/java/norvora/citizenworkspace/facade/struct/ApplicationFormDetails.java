package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used to store details of a single application form.
 */
public final class ApplicationFormDetails extends
  norvora.util.type.struct.Struct<ApplicationFormDetails> {

  /**
   * Name of an application form.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * Description of an application form.
   */
  @DomainDefinitionAnnotation(main = "RICH_TEXT", mandatory = false, base = "RICH_TEXT")
  public String description = "";

  /**
   * The programs supported by an application form.
   */
  @DomainDefinitionAnnotation(main = "RICH_TEXT", mandatory = false, base = "RICH_TEXT")
  public String programs = "";

  /**
   * An application form's resource name.
   */
  @DomainDefinitionAnnotation(main = "CW_RESOURCE_NAME", mandatory = false, base = "CW_RESOURCE_NAME")
  public String resourceName = "";

  /**
   * An application form's download URI.
   */
  @DomainDefinitionAnnotation(main = "CW_PDF_DOWNLOAD_URI", mandatory = false, base = "CW_PDF_DOWNLOAD_URI")
  public String downloadURI = "";

  /**
   * Fixed stream version for Java serialization; changing it makes instances serialized before the
   * change fail to deserialize. The fields above all default to an empty string, so an unset value
   * is never null.
   */
  private static final long serialVersionUID = -781234454L;
}
