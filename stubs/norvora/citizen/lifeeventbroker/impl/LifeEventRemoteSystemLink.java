// Stand-in for the link of a life event to a remote system it is sent to (table LifeEventRmtLink).
package norvora.citizen.lifeeventbroker.impl;

import java.util.Map;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.remotesystem.impl.RemoteSystemDAO;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.RowEntity;

public class LifeEventRemoteSystemLink extends RowEntity {

  public LifeEventRemoteSystemLink(Map<String, Object> row) {
    super("LifeEventRmtLink", "lifeEventRmtLinkID", row);
  }

  public DateTime getDateTimeSubmitted() {
    return dateTime("dateTimeSubmitted");
  }

  public RemoteSystem getRelatedRemoteSystem() {
    return GuiceWrapper.getInjector().getInstance(RemoteSystemDAO.class).get(lng("remoteSystemID"));
  }
}
