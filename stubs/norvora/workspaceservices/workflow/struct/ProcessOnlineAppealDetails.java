// Stand-in for the online appeal workflow struct.
package norvora.workspaceservices.workflow.struct;

public class ProcessOnlineAppealDetails extends norvora.util.type.struct.Struct<ProcessOnlineAppealDetails> {
  public long datastoreID;
  public long concernRoleID;
  public long onlineAppealRequestID;
  public String onlineAppealType = "";
  public String appellantName = "";
  public String appellantUserName = "";
}
