// Stand-in for the application type and record status key struct.
package norvora.workspaceservices.intake.struct;

public class IntakeApplicationRecordStatusKey extends norvora.util.type.struct.Struct<IntakeApplicationRecordStatusKey> {
  public long intakeApplicationTypeID;
  public String recordStatus = "";
}
