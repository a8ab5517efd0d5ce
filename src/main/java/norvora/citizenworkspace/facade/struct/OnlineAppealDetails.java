/*
 * Carries online appeal launch data as one XML string in xmlData, which stays empty until the
 * producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class OnlineAppealDetails extends norvora.util.type.struct.Struct<OnlineAppealDetails> {

  /**
   * XML data for online appeal
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_LAUNCH_APPEAL_XML_DATA", base = "CW_LAUNCH_APPEAL_XML_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
