/*
 * Carries logon panel content as one XML string held in loginDetails, which starts empty until
 * set.
 */
package norvora.citizenworkspace.facade.struct;

public final class LogonPanelDetails extends norvora.util.type.struct.Struct<LogonPanelDetails> {

  /**
   * XML data for Logon panel
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_LOGON_PANEL", base = "CW_LOGON_PANEL", mandatory = false)
  public String loginDetails = "";

  private static final long serialVersionUID = -1726826593L;
}
