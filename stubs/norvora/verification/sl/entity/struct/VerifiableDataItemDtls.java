// Stand-in for the verifiable data item struct.
package norvora.verification.sl.entity.struct;

public class VerifiableDataItemDtls extends norvora.util.type.struct.Struct<VerifiableDataItemDtls> {
  public long verifiableDataItemID;
  public String name = "";
  public String dataItem = "";
  public String evidenceType = "";
  public long verificationCategoryID;
}
