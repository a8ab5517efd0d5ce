package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * A struct containing the contrast mode details data.
 */
public final class ContrastModeDetails extends
  norvora.util.type.struct.Struct<ContrastModeDetails> {

  /**
   * The contrast mode value (disabled or enabled).
   */
  @DomainDefinitionAnnotation(main = "CW_CONTRAST_MODE", mandatory = false, base = "CW_CONTRAST_MODE")
  public String contrastMode = "";

  /**
   * The username of the user.
   */
  @DomainDefinitionAnnotation(main = "CW_USERNAME", mandatory = false, base = "CW_USERNAME")
  public String userName = "";

  /**
   * Fixed serialization version. contrastMode and userName both default to an empty string.
   */
  private static final long serialVersionUID = -552084634L;
}
