// Stand-in for the provided item search key struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class ItemProvidedIDAndVDIEDLinkIDDetails extends norvora.util.type.struct.Struct<ItemProvidedIDAndVDIEDLinkIDDetails> {
  public String recordStatus = "";
  public long verificationItemUtilizationID;
  public long VDIEDLinkID;
}
