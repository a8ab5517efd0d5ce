// Stand-in for the intake script and record status key struct.
package norvora.workspaceservices.intake.struct;

public class IntakeScriptIDAndRecordStatusKey extends norvora.util.type.struct.Struct<IntakeScriptIDAndRecordStatusKey> {
  public String intakeScriptID = "";
  public String recordStatus = "";
}
