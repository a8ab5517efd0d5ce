// Stand-in for the verification item utilization list row struct.
package norvora.verification.sl.entity.struct;

public class SearchVerificationItemUtilizationListDetailsAndVersionNo extends norvora.util.type.struct.Struct<SearchVerificationItemUtilizationListDetailsAndVersionNo> {
  public long verificationItemUtilizationID;
  public long verificationItemID;
  public int versionNo;
}
