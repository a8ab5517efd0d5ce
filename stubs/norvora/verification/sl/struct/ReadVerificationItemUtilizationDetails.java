// Stand-in for the verification item utilization read result struct.
package norvora.verification.sl.struct;

public class ReadVerificationItemUtilizationDetails extends norvora.util.type.struct.Struct<ReadVerificationItemUtilizationDetails> {
  public norvora.verification.sl.entity.struct.VerificationItemUtilizationDtls readDtls = new norvora.verification.sl.entity.struct.VerificationItemUtilizationDtls();
}
