/*
 * Holds one intake script URL string, empty by default; its field reuses the CW_HOME_PAGE_URL
 * domain rather than a domain of its own.
 */
package norvora.citizenworkspace.facade.struct;

public final class IntakeScriptURL extends norvora.util.type.struct.Struct<IntakeScriptURL> {

  /**
   * Intake Script URL
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_HOME_PAGE_URL", base = "CW_HOME_PAGE_URL", mandatory = false)
  public String intakeScriptURL = "";

  private static final long serialVersionUID = -1726826593L;
}
