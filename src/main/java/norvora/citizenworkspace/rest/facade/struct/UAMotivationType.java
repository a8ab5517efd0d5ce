package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * JSON representation of a MotivationType
 * 
 */
public final class UAMotivationType extends Struct<UAMotivationType> {

  /**
   * Name of Motivation Type
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT",
  mandatory = false,
  base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * Description of Motivation Type
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT",
  mandatory = false,
  base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * The ID for the motivation type
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false,
  base = "INTERNAL_ID")
  public long motivationTypeId = 0L;

  /**
   * Flag to indicate if the motivation requires the user to be logged in
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE",
  mandatory = false, base = "BOOLEAN_TYPE")
  public boolean requiresLogin = false;

  /**
   * Display order of the motivation type
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER",
  mandatory = false,
  base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /* Serial Version UID */
  private static final long serialVersionUID = -417699736L;
}
