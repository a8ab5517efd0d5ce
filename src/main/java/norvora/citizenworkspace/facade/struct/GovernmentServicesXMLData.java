/*
 * Carries a government services export as one XML string, which starts empty rather than null
 * until filled.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used by getGovernmentServicesExport().
 */
public final class GovernmentServicesXMLData extends
  norvora.util.type.struct.Struct<GovernmentServicesXMLData> {

  /**
   * XML data.
   */
  @DomainDefinitionAnnotation(main = "GOVERNMENT_SERVICES_XML", mandatory = false, base = "GOVERNMENT_SERVICES_XML")
  public String xmlData = "";

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = -1726826593L;
}
