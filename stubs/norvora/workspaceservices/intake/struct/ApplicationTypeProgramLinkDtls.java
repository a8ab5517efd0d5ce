// Stand-in for the application type to program type link struct.
package norvora.workspaceservices.intake.struct;

public class ApplicationTypeProgramLinkDtls extends norvora.util.type.struct.Struct<ApplicationTypeProgramLinkDtls> {
  public long applicationTypeProgramLinkID;
  public long intakeApplicationTypeID;
  public long programTypeID;
  public int displayOrder;
  public String recordStatus = "";
}
