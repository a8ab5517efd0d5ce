// Stand-in for the system message DAO.
package norvora.participantmessages.systemmessages.impl;

import java.util.List;
import norvora.piwrapper.impl.Row;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

public class SystemMessageDAO {

  /** The messages in effect now (effective, not yet expired). */
  public List<SystemMessage> listPertinent() {
    DateTime now = TransactionInfo.getSystemDateTime();
    return Row.list(SystemMessage::new, "SELECT * FROM SystemMessage WHERE effectiveDatetime <= ?"
      + " AND (expiryDatetime IS NULL OR expiryDatetime > ?) ORDER BY effectiveDatetime DESC",
      now, now);
  }
}
