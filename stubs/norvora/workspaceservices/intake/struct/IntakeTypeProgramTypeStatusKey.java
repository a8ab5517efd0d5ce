// Stand-in for the application type, program type and status key struct.
package norvora.workspaceservices.intake.struct;

public class IntakeTypeProgramTypeStatusKey extends norvora.util.type.struct.Struct<IntakeTypeProgramTypeStatusKey> {
  public long intakeApplicationTypeID;
  public long programTypeID;
  public String recordStatus = "";
}
