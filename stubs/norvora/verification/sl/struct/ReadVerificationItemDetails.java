// Stand-in for the verification item read result struct.
package norvora.verification.sl.struct;

public class ReadVerificationItemDetails extends norvora.util.type.struct.Struct<ReadVerificationItemDetails> {
  public norvora.verification.sl.entity.struct.VerificationItemDtls readDtls = new norvora.verification.sl.entity.struct.VerificationItemDtls();
}
