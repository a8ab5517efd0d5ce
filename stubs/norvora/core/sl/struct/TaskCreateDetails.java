// Stand-in for the core TaskCreateDetails struct.
package norvora.core.sl.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public class TaskCreateDetails extends Struct<TaskCreateDetails> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public DateTime deadlineDateTime = DateTime.kZeroDateTime;
  public long participantRoleID;
  public String participantType = "";
  public String priority = "";
  public boolean reserveToMeInd;
  public String subject = "";
}
