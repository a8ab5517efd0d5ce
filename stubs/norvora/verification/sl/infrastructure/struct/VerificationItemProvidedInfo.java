// Stand-in for the accepted proof summary struct.
package norvora.verification.sl.infrastructure.struct;

public class VerificationItemProvidedInfo extends norvora.util.type.struct.Struct<VerificationItemProvidedInfo> {
  public String verificationItemProvidedAddedByUserFullName = "";
  public norvora.util.type.Date verificationItemProvidedDateAdded = norvora.util.type.Date.kZeroDate;
  public String verificationItemName = "";
  public String verificationItemType = "";
  public String verificationItemProvidedReceivedFrom = "";
  public norvora.util.type.Date verificationItemProvidedExpiryDate = norvora.util.type.Date.kZeroDate;
}
