// Stand-in for the verification item utilization search key struct.
package norvora.verification.sl.entity.struct;

public class VerificationItemUtilizationIDDateStatusKey extends norvora.util.type.struct.Struct<VerificationItemUtilizationIDDateStatusKey> {
  public norvora.util.type.Date date = norvora.util.type.Date.kZeroDate;
  public String recordStatus = "";
  public long verifiableDataItemID;
  public long vDIEDLinkID;
}
