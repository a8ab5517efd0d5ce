// Stand-in for the intake application key struct.
package norvora.workspaceservices.intake.struct;

public class IntakeApplicationKey extends norvora.util.type.struct.Struct<IntakeApplicationKey> {
  public long intakeApplicationID;
}
