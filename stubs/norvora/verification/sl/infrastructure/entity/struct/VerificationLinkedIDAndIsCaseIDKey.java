// Stand-in for the verification linked id key struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationLinkedIDAndIsCaseIDKey extends norvora.util.type.struct.Struct<VerificationLinkedIDAndIsCaseIDKey> {
  public boolean isCaseID;
  public long verificationLinkedID;
}
