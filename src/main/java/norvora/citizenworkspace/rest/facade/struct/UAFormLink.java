package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A link to another form.
 */
public final class UAFormLink extends Struct<UAFormLink> {

  /** The url of the link. */
  @DomainDefinitionAnnotation( main = "PAGE_PARAMETER",
                               mandatory = false,
                               base = "PAGE_PARAMETER" )
  public String href = "";

  /** The relationship of the link to the current IEG. */
  @DomainDefinitionAnnotation( main = "PAGE_PARAMETER",
                               mandatory = false,
                               base = "PAGE_PARAMETER" )
  public String rel = "";

  /** The method to use for the link. */
  @DomainDefinitionAnnotation( main = "PAGE_PARAMETER",
                               mandatory = false,
                               base = "PAGE_PARAMETER" )
  public String method = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -226424645L;
}
