// Stand-in for a participant's comment on a record: a row of the ParticipantComment table.
package norvora.participantcomment.impl;

import norvora.piwrapper.impl.Row;
import norvora.util.type.DateTime;

public class ParticipantComment extends Row {

  public ParticipantComment() {
    super("ParticipantComment", "participantCommentID");
  }

  /** A new comment by the concern role on the related record, created now. */
  public ParticipantComment(long relatedID, String relatedType, String comment, long concernRoleID) {
    this();
    set("relatedID", relatedID);
    set("relatedType", relatedType);
    set("comment", comment);
    set("concernRoleID", concernRoleID);
    set("creationDateTime", norvora.util.transaction.TransactionInfo.getSystemDateTime());
  }

  public DateTime getCreationDateTime() {
    return dateTime("creationDateTime");
  }
}
