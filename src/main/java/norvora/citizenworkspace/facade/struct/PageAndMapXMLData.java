/*
 * Bundles a list string, a map XML string and a nested government-services struct, so one value
 * can carry all three to a caller.
 */
package norvora.citizenworkspace.facade.struct;

public final class PageAndMapXMLData extends norvora.util.type.struct.Struct<PageAndMapXMLData> {

  public PageAndMapXMLData() {
    listData = "";
    mapData = "";
    // The nested struct is created here rather than left null, so govServicesData is non-null on a
    // fresh instance and callers can fill its fields directly.
    govServicesData = new norvora.citizenworkspace.facade.struct.GovernmentServicesXMLData();
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "TRIAGE_SERVICE_OFFERING_LIST",
          mandatory = false,
          base = "TRIAGE_SERVICE_OFFERING_LIST")
  public String listData;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "TRIAGE_GOOGLE_MAPS_XML",
          mandatory = false,
          base = "TRIAGE_GOOGLE_MAPS_XML")
  public String mapData;

  public norvora.citizenworkspace.facade.struct.GovernmentServicesXMLData govServicesData;
  private static final long serialVersionUID = -173967787L;
}
