// Stand-in for the life event broker: new life events on a fresh data store root of the type's schema.
package norvora.citizen.lifeeventbroker.impl;

import java.util.Map;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.participant.person.impl.Person;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.Rows;

public class LifeEventBroker {

  /** A life event of the person, for the current user. */
  public LifeEvent createLifeEvent(LifeEventContext context, Person person) {
    return create(context, person.getID(), TransactionInfo.getProgramUser());
  }

  /** A life event of the portal's own citizen workspace account. */
  public LifeEvent createLifeEvent(LifeEventContext context, CitizenWorkspaceAccountInfo account) {
    return create(context, 0L, account.getUserName());
  }

  private static LifeEvent create(LifeEventContext context, long concernRoleID, String userName) {
    Map<String, Object> row = Rows.newRow();
    row.put("lifeEventContextID", context.getID());
    row.put("workingData", DatastoreHelper.createRootEntity(
      DatastoreHelper.openDatastore(context.getRelatedLifeEventType().getSchema())));
    row.put("concernRoleID", concernRoleID);
    row.put("userName", userName);
    LifeEvent lifeEvent = new LifeEvent(row);
    lifeEvent.insert();
    return lifeEvent;
  }

  public void submitLifeEvent(LifeEvent lifeEvent) {
    lifeEvent.submit();
  }
}
