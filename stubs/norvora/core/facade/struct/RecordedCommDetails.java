// Stand-in for the core RecordedCommDetails struct.
package norvora.core.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class RecordedCommDetails extends Struct<RecordedCommDetails> {

  private static final long serialVersionUID = 1L;

  public long communicationID;
  public long attachmentID;
  public String subject = "";
  public String communicationText = "";
  public String newAttachmentName = "";
  public Date communicationDate = Date.kZeroDate;
  public boolean incomingInd;
  public String userName = "";
  public String correspondentName = "";
  public long correspondentConcernRoleID;
  public long clientParticipantRoleID;
}
