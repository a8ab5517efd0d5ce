// Stand-in for the intake program application key struct.
package norvora.workspaceservices.intake.struct;

public class IntakeProgramApplicationKey extends norvora.util.type.struct.Struct<IntakeProgramApplicationKey> {
  public long intakeProgramApplicationID;
}
