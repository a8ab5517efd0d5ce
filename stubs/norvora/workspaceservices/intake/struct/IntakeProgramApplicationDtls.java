// Stand-in for the intake program application struct.
package norvora.workspaceservices.intake.struct;

public class IntakeProgramApplicationDtls extends norvora.util.type.struct.Struct<IntakeProgramApplicationDtls> {
  public long intakeProgramApplicationID;
  public long intakeApplicationID;
  public long programTypeID;
  public String status = "";
  public norvora.util.type.DateTime submittedDateTime = norvora.util.type.DateTime.kZeroDateTime;
}
