// Stand-in for the verification item utilization struct.
package norvora.verification.sl.entity.struct;

public class VerificationItemUtilizationDtls extends norvora.util.type.struct.Struct<VerificationItemUtilizationDtls> {
  public long verificationItemUtilizationID;
  public long verificationItemID;
  public long verifiableDataItemID;
  public boolean mandatory;
  public String usageType = "";
  public norvora.util.type.Date fromDate = norvora.util.type.Date.kZeroDate;
  public norvora.util.type.Date toDate = norvora.util.type.Date.kZeroDate;
  public long verificationGroupID;
  public int expiryDays;
  public String recordStatus = "";
}
