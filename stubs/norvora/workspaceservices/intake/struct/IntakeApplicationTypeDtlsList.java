// Stand-in for the intake application type list struct.
package norvora.workspaceservices.intake.struct;

public class IntakeApplicationTypeDtlsList extends norvora.util.type.struct.Struct<IntakeApplicationTypeDtlsList> {
  public final norvora.util.type.ValueList<IntakeApplicationTypeDtls> dtls = new norvora.util.type.ValueList<>(IntakeApplicationTypeDtls.class);
}
