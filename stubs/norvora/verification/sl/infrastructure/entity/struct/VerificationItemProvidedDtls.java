// Stand-in for the verification item provided struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationItemProvidedDtls extends norvora.util.type.struct.Struct<VerificationItemProvidedDtls> {
  public long verificationItemProvidedID;
  public long verificationItemUtilizationID;
  public long VDIEDLinkID;
  public String addedByUser = "";
  public norvora.util.type.Date dateAdded = norvora.util.type.Date.kZeroDate;
  public String receivedFrom = "";
  public String recordStatus = "";
}
