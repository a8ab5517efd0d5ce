/*
 * Describes one life event by its context ID, type name, description, display name and context
 * image. The ID defaults to 0L and the four strings to empty. Type name and display name use the
 * RICH_TEXT_SUMMARY domain on a RICH_TEXT base, while the description uses RICH_TEXT directly.
 * Instances are the element type of ListLifeEventDetails.listDtls.
 */
package norvora.citizenworkspace.facade.struct;

public final class LifeEventDetails extends norvora.util.type.struct.Struct<LifeEventDetails> {

  /**
   * LifeEvent Context ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long lifeEventContextID = 0L;

  /**
   * LifeEvent Type Name
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "RICH_TEXT_SUMMARY", base = "RICH_TEXT", mandatory = false)
  public String lifeEventTypeName = "";

  /**
   * LifeEvent Description
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "RICH_TEXT", base = "RICH_TEXT", mandatory = false)
  public String lifeEventDescription = "";

  /**
   * LifeEvent Display Name
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "RICH_TEXT_SUMMARY", base = "RICH_TEXT", mandatory = false)
  public String lifeEventDisplayName = "";

  /**
   * LifeEvent Context Image
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENT_CONTEXT_IMAGE", base = "LIFE_EVENT_CONTEXT_IMAGE", mandatory = false)
  public String lifeEventContextImage = "";

  private static final long serialVersionUID = -1552593124L;
}
