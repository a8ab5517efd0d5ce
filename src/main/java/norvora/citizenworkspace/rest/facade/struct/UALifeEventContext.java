/*
 * Describes one life event context: id, localizable name, description, additional info, submission
 * and launch text, display order, an image key with alt text, a short common value and two consent
 * flags. Every field is optional and starts at empty, zero or false. Instances of this struct are
 * the element type of UALifeEventCategory.lifeEventContexts.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/* Structure representing LifeEventContext entity */
public final class UALifeEventContext extends Struct<UALifeEventContext> {

  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long lifeEventContextId;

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

  /**
   * A short typed by the LIFE_EVENT_COMMON domain, 0 when unset.
   */
  @DomainDefinitionAnnotation(
    main = "LIFE_EVENT_COMMON",
    mandatory = false,
    base = "LIFE_EVENT_COMMON")
  public short common;

  @DomainDefinitionAnnotation(
    main = "KEY_NAME",
    mandatory = false,
    base = "KEY_NAME")
  public String imageName = "";

  /**
   * An int that is 0 when unset, the same display order domain the category uses.
   */
  @DomainDefinitionAnnotation(
    main = "DISPLAY_ORDER",
    mandatory = false,
    base = "DISPLAY_ORDER")
  public int displayOrder;

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String additionalInfo = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String submissionText = "";

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String launchDescription = "";

  /**
   * isCitizenConsentEnabled and isCitizenConsentOneChoiceEnabled are independent booleans; the
   * struct does not tie the second to the first.
   */
  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isCitizenConsentEnabled;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isCitizenConsentOneChoiceEnabled;

  @DomainDefinitionAnnotation(
    main = "LOCALIZABLE_TEXT",
    mandatory = false,
    base = "LOCALIZABLE_TEXT")
  public String imageAltText = "";

  private static final long serialVersionUID = -1562901209L;

}
