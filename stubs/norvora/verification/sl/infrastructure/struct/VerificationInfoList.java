// Stand-in for the verification summary list struct.
package norvora.verification.sl.infrastructure.struct;

public class VerificationInfoList extends norvora.util.type.struct.Struct<VerificationInfoList> {
  public final norvora.util.type.ValueList<VerificationInfo> data = new norvora.util.type.ValueList<>(VerificationInfo.class);
}
