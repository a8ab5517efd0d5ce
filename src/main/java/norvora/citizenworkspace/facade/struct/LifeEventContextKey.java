/*
 * Wraps one life event context ID as a key, defaulting to 0L; the field uses INTERNAL_ID as both
 * main and base domain.
 */
package norvora.citizenworkspace.facade.struct;

public final class LifeEventContextKey
  extends norvora.util.type.struct.Struct<LifeEventContextKey> {

  /**
   * LifeEvent Context ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long lifeEventContextID = 0L;

  private static final long serialVersionUID = 999795048L;
}
