// Stand-in for the core ConcernRoleCommunicationDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class ConcernRoleCommunicationDtls extends Struct<ConcernRoleCommunicationDtls> {

  private static final long serialVersionUID = 1L;

  public long communicationID;
  public long concernRoleID;
  public long caseID;
  public long correspondentConcernRoleID;
  public String correspondentName = "";
  public String subjectText = "";
  public String communicationText = "";
  public Date communicationDate = Date.kZeroDate;
  public boolean incomingInd;
  public boolean attachmentInd;
  public long attachmentID;
  public String userName = "";
  public String typeCode = "";
  public String statusCode = "";
  public String methodTypeCode = "";
}
