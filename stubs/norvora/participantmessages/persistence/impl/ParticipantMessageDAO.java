// Stand-in for the stored participant message DAO.
package norvora.participantmessages.persistence.impl;

import java.util.List;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.piwrapper.impl.Row;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

public class ParticipantMessageDAO {

  public ParticipantMessage newInstance() {
    return new ParticipantMessage();
  }

  /** The concern role's messages in effect now (effective, not yet expired), oldest first. */
  public List<ParticipantMessage> searchPertinentByParticipant(ConcernRole concernRole) {
    DateTime now = TransactionInfo.getSystemDateTime();
    return Row.list(ParticipantMessage::new, "SELECT * FROM ParticipantMessage"
      + " WHERE concernRoleID = ? AND (effectiveDateTime IS NULL OR effectiveDateTime <= ?)"
      + " AND (expiryDateTime IS NULL OR expiryDateTime > ?)"
      + " ORDER BY effectiveDateTime, participantMessageID", concernRole.getID(), now, now);
  }

  /** The concern role's message of the type about the related record, or null if none. */
  public ParticipantMessage readByRelatedIDTypeAndConcernRole(long relatedID,
    ConcernRole concernRole, ParticipantMessageTypeEntry messageType) {
    return Row.first(ParticipantMessage::new, "SELECT * FROM ParticipantMessage"
      + " WHERE relatedID = ? AND concernRoleID = ? AND messageType = ?"
      + " ORDER BY participantMessageID DESC", relatedID, concernRole.getID(), messageType.getCode());
  }
}
