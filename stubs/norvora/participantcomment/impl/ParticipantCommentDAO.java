// Stand-in for the participant comment DAO.
package norvora.participantcomment.impl;

import java.util.List;
import norvora.piwrapper.impl.Row;

public class ParticipantCommentDAO {

  public List<ParticipantComment> searchByRelatedIDAndType(long relatedID, String relatedType) {
    return Row.list(ParticipantComment::new, "SELECT * FROM ParticipantComment WHERE relatedID = ?"
      + " AND relatedType = ? ORDER BY participantCommentID", relatedID, relatedType);
  }
}
