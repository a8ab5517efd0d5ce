package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The representation of an Online Application Category.
 */

public final class UAOnlineCategory extends Struct<UAOnlineCategory> {

  /**
   * The ID of the online category.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long online_category_id = 0L;

  /**
   * Localisable name of the online category.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT",
  mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = "";

  /**
   * Localisable description of the online category.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT",
  mandatory = false, base = "LOCALIZABLE_TEXT")
  public String description = "";

  /**
   * Display order as defined in administration.
   */
  @DomainDefinitionAnnotation(main = "DISPLAY_ORDER",
  mandatory = false, base = "DISPLAY_ORDER")
  public int displayOrder = 0;

  /**
   * Url or other information about external website.
   */
  @DomainDefinitionAnnotation(main = "WEB_ADDRESS",
  mandatory = false, base = "WEB_ADDRESS")
  public String url = "";

  /**
   * List of intake application types that belong to this category.
   */
  public final ValueList<UAIntakeApplicationType> intakeApplicationTypes = new ValueList<UAIntakeApplicationType>(
    UAIntakeApplicationType.class);
  
  /**
   * List of online screening types that belong to this category.
   */
  public final ValueList<UAScreeningType> onlineScreeningTypes = new ValueList<UAScreeningType>(
    UAScreeningType.class);

  /**
   * Fixed serialization ID. Without it Java derives one from the class shape, so adding or
   * removing members such as the two lists would change it and make earlier serialized instances
   * unreadable. Keep it unless a deliberate break in compatibility is wanted.
   */
  private static final long serialVersionUID = -1756583725L;
}
