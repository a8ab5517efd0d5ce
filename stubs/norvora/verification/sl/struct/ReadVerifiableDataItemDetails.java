// Stand-in for the verifiable data item read result struct.
package norvora.verification.sl.struct;

public class ReadVerifiableDataItemDetails extends norvora.util.type.struct.Struct<ReadVerifiableDataItemDetails> {
  public norvora.verification.sl.entity.struct.VerifiableDataItemDtls readDtls = new norvora.verification.sl.entity.struct.VerifiableDataItemDtls();
}
