// Stand-in for the required proof summary struct.
package norvora.verification.sl.infrastructure.struct;

public class VerificationItemAndUtilization extends norvora.util.type.struct.Struct<VerificationItemAndUtilization> {
  public long verificationGroupId;
  public boolean verificationItemUtilizationMandatory;
  public String verificationItemName = "";
  public String verificationItemType = "";
  public String verificationItemUtilizationUsageType = "";
  public norvora.util.type.Date fromDate = norvora.util.type.Date.kZeroDate;
  public norvora.util.type.Date toDate = norvora.util.type.Date.kZeroDate;
}
