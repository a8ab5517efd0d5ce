// Stand-in for the service area link search key struct.
package norvora.workspaceservices.intake.struct;

public class SearchBySALinkTypeStatusIDKey extends norvora.util.type.struct.Struct<SearchBySALinkTypeStatusIDKey> {
  public long serviceAreaID;
  public String relatedType = "";
  public String recordStatus = "";
}
