// Stand-in for what an intake application is submitted from: data store root, schema and player session.
package norvora.workspaceservices.applicationprocessing.impl;

public class SubmissionInformation {

  private final long rootEntityID;
  private final String schemaName;
  private final long sessionID;

  public SubmissionInformation(long rootEntityID, String schemaName, long sessionID) {
    this.rootEntityID = rootEntityID;
    this.schemaName = schemaName;
    this.sessionID = sessionID;
  }

  public long getRootEntityID() {
    return rootEntityID;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public long getSessionID() {
    return sessionID;
  }
}
