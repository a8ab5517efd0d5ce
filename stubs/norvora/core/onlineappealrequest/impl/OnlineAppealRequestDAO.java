// Stand-in for the core online appeal request DAO (table OnlineAppealRequest).
package norvora.core.onlineappealrequest.impl;

import java.util.ArrayList;
import java.util.List;
import norvora.codetable.impl.ONLINEAPPEALREQUESTSTATUSEntry;
import norvora.core.impl.CoreTables;
import norvora.participant.person.impl.Person;
import norvora.util.internal.Sql;

public class OnlineAppealRequestDAO {

  private static final String BY_CREATOR =
    "SELECT * FROM OnlineAppealRequest WHERE createdBy = ? AND status <> ? ORDER BY onlineAppealRequestID";

  public OnlineAppealRequest get(Long id) {
    return new OnlineAppealRequest(CoreTables.first(OnlineAppealRequest.Dtls.class,
      "SELECT * FROM OnlineAppealRequest WHERE onlineAppealRequestID = ?", id));
  }

  public OnlineAppealRequest newInstance() {
    return new OnlineAppealRequest(new OnlineAppealRequest.Dtls());
  }

  public List<OnlineAppealRequest> searchByCreatedBy(Person person) {
    return list(BY_CREATOR, person.getID(), "");
  }

  /** The person's requests that have been submitted. */
  public List<OnlineAppealRequest> searchSubmittedRequestByCreatedBy(Person person) {
    return list(BY_CREATOR, person.getID(), ONLINEAPPEALREQUESTSTATUSEntry.INPROGRESS.getCode());
  }

  private static List<OnlineAppealRequest> list(String sql, Object... args) {
    final List<OnlineAppealRequest> list = new ArrayList<>();
    for (OnlineAppealRequest.Dtls dtls : Sql.structs(OnlineAppealRequest.Dtls.class, null, sql, args)) {
      list.add(new OnlineAppealRequest(dtls));
    }
    return list;
  }
}
