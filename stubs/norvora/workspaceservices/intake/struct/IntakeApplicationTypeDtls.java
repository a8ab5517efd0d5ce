// Stand-in for the intake application type struct.
package norvora.workspaceservices.intake.struct;

public class IntakeApplicationTypeDtls extends norvora.util.type.struct.Struct<IntakeApplicationTypeDtls> {
  public long intakeApplicationTypeID;
  public String name = "";
  public String intakeScriptID = "";
  public String submissionScriptID = "";
  public String intakeSchemaName = "";
  public String recordStatus = "";
}
