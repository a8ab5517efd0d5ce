// Stand-in for the verification item utilization list struct.
package norvora.verification.sl.entity.struct;

public class SearchVerificationItemUtilizationListDetailsAndVersionNoList extends norvora.util.type.struct.Struct<SearchVerificationItemUtilizationListDetailsAndVersionNoList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.entity.struct.SearchVerificationItemUtilizationListDetailsAndVersionNo> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.entity.struct.SearchVerificationItemUtilizationListDetailsAndVersionNo.class);
}
