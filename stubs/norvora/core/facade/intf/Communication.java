// Stand-in for the core communication facade (table ConcernRoleCommunication).
package norvora.core.facade.intf;

import java.util.List;
import norvora.core.facade.struct.ReadRecordedCommKey;
import norvora.core.facade.struct.ReadRecordedCommunicationCaseMember;
import norvora.core.facade.struct.RecordedCommDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface Communication {

  /**
   * The recorded communication with the attachment name and the case member it is about; no
   * communication details (null) for an unknown id.
   */
  default ReadRecordedCommunicationCaseMember readRecordedCommunicationAndCaseMember(
    ReadRecordedCommKey key) throws AppException, InformationalException {
    final ReadRecordedCommunicationCaseMember details = new ReadRecordedCommunicationCaseMember();
    final List<RecordedCommDetails> rows = Sql.structs(RecordedCommDetails.class, null,
      "SELECT c.communicationID, c.attachmentID, c.subjectText AS subject, c.communicationText,"
        + " a.attachmentName AS newAttachmentName, c.communicationDate, c.incomingInd, c.userName,"
        + " c.correspondentName, c.correspondentConcernRoleID, c.concernRoleID AS clientParticipantRoleID"
        + " FROM ConcernRoleCommunication c LEFT JOIN Attachment a ON a.attachmentID = c.attachmentID"
        + " WHERE c.communicationID = ?", key.recordedCommKey.communicationID);
    details.recordedCommCaseMember.recordedCommDetails = rows.isEmpty() ? null : rows.get(0);
    return details;
  }
}
