// Stand-in for the life event struct.
package norvora.citizen.lifeeventbroker.internal.struct;

public class LifeEventDtls extends norvora.util.type.struct.Struct<LifeEventDtls> {
  public long lifeEventID;
  public long lifeEventContextID;
  public long workingData;
  public long iegExecutionID;
  public long concernRoleID;
  public String userName = "";
  public String lifeEventState = "";
  public norvora.util.type.Date submittedDate = norvora.util.type.Date.kZeroDate;
  public int versionNo;
}
