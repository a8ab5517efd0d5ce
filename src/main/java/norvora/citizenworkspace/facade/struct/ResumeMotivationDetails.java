/*
 * Reports a script execution ID together with two flags named for resuming a script and resuming
 * results, and all three start at 0 or false.
 */
package norvora.citizenworkspace.facade.struct;

public final class ResumeMotivationDetails extends norvora.util.type.struct.Struct<ResumeMotivationDetails> {

  public ResumeMotivationDetails() {
    scriptExecutionID = 0L;
    // The two flags are separate booleans, so both, either or neither may be true, and nothing in
    // this struct ties them together.
    resumeScriptInd = false;
    resumeResultsInd = false;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long scriptExecutionID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "BOOLEAN_TYPE",
          mandatory = false,
          base = "BOOLEAN_TYPE")
  public boolean resumeScriptInd;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "BOOLEAN_TYPE",
          mandatory = false,
          base = "BOOLEAN_TYPE")
  public boolean resumeResultsInd;
  private static final long serialVersionUID = 64235324L;
}
