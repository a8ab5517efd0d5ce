/*
 * Keys a result action by motivation ID, program type reference and page name; the ID defaults to
 * 0L and both strings to empty, and all three fields are declared non-mandatory, so a partly
 * filled key is allowed.
 */
package norvora.citizenworkspace.facade.struct;

public final class LaunchResultActionKey
  extends norvora.util.type.struct.Struct<LaunchResultActionKey> {

  /** Motivation ID */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long motivationID = 0L;

  /** Program type reference */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PROGRAM_TYPE_REFERENCE", base = "PROGRAM_TYPE_REFERENCE", mandatory = false)
  public String programReference = "";

  /** The name of the page */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_PAGE_NAME", base = "CW_PAGE_NAME", mandatory = false)
  public String pageName = "";

  private static final long serialVersionUID = -194344766L;
}
