// Stand-in for the verification item utilization list result struct.
package norvora.verification.sl.struct;

public class VerificationItemUtilizationListAndVersionNo extends norvora.util.type.struct.Struct<VerificationItemUtilizationListAndVersionNo> {
  public norvora.verification.sl.entity.struct.SearchVerificationItemUtilizationListDetailsAndVersionNoList dtls = new norvora.verification.sl.entity.struct.SearchVerificationItemUtilizationListDetailsAndVersionNoList();
}
