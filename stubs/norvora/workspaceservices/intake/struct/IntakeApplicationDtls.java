// Stand-in for the intake application struct.
package norvora.workspaceservices.intake.struct;

public class IntakeApplicationDtls extends norvora.util.type.struct.Struct<IntakeApplicationDtls> {
  public long intakeApplicationID;
  public long intakeApplicationTypeID;
  public String reference = "";
  public long rootEntityID;
  public String schemaName = "";
  public String status = "";
  public norvora.util.type.DateTime submittedDateTime = norvora.util.type.DateTime.kZeroDateTime;
  public String enteredByUser = "";
}
