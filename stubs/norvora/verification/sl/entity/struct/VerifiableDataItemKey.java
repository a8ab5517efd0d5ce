// Stand-in for the verifiable data item key struct.
package norvora.verification.sl.entity.struct;

public class VerifiableDataItemKey extends norvora.util.type.struct.Struct<VerifiableDataItemKey> {
  public long verifiableDataItemID;
}
