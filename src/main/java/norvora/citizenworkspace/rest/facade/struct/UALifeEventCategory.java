/*
 * Describes a life event category: localizable name and description, internal id, display order,
 * an image key name with its alt text, and the life event contexts it groups in a final ValueList.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/* Structure to represent life event categories */
public final class UALifeEventCategory extends Struct<UALifeEventCategory> {

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String name = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String description = "";

  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long lifeEventCategoryId;

  @DomainDefinitionAnnotation(
    main = "DISPLAY_ORDER",
    mandatory = false,
    base = "DISPLAY_ORDER")
  public int displayOrder;

  /**
   * imageName and imageAltText are separate strings that both start empty, so setting one leaves
   * the other unchanged.
   */
  @DomainDefinitionAnnotation(
    main = "KEY_NAME",
    mandatory = false,
    base = "KEY_NAME")
  public String imageName = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String imageAltText = "";

  /**
   * Holds UALifeEventContext structs; the field cannot be reassigned, so contexts are added
   * through the list itself.
   */
  public final ValueList<UALifeEventContext> lifeEventContexts = new ValueList<>(
    UALifeEventContext.class);

  private static final long serialVersionUID = -882358311L;

}
