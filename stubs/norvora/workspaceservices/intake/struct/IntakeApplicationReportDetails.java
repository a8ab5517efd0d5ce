// Stand-in for the intake application report struct.
package norvora.workspaceservices.intake.struct;

public class IntakeApplicationReportDetails extends norvora.util.type.struct.Struct<IntakeApplicationReportDetails> {
  public norvora.util.type.Blob reportContents = norvora.util.type.Blob.kEmptyBlob;
  public String fileName = "";
}
