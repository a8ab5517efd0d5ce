// Stand-in for the verification person summary struct.
package norvora.verification.sl.infrastructure.struct;

public class VerificationRelatedPerson extends norvora.util.type.struct.Struct<VerificationRelatedPerson> {
  public long concernRoleID;
  public String concernRoleName = "";
}
