// Stand-in for the verification item utilization key struct.
package norvora.verification.sl.entity.struct;

public class VerificationItemUtilizationKey extends norvora.util.type.struct.Struct<VerificationItemUtilizationKey> {
  public long verificationItemUtilizationID;
}
