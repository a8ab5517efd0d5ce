// Stand-in for a citizen's life event: its context, working data store root, script execution, remote
// systems and state (table LifeEvent).
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import java.util.Map;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.LIFEEVENTSTATEEntry;
import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.creole.storage.database.RuleSetStorageDAO;
import norvora.datastore.impl.Entity;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ContextContainer;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.PersistenceEventDispatcher;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.triage.impl.TriageFactory;
import norvora.triage.impl.TriageResult;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.util.internal.Sql;

public class LifeEvent extends RowEntity implements StandardEntity, LifeEventInternal {

  public LifeEvent(Map<String, Object> row) {
    super("LifeEvent", "lifeEventID", row);
  }

  public LifeEventContext getRelatedLifeEventContext() {
    return new LifeEventContextDAO().get(lng("lifeEventContextID"));
  }

  public Entity getWorkingLifeEventData() {
    return DatastoreHelper.openDatastore(getRelatedLifeEventContext().getRelatedLifeEventType().getSchema())
      .readEntity(lng("workingData"));
  }

  /** The script execution of the life event, or null. */
  public IEGScriptExecution getIEGScriptExecution() {
    try {
      return lng("iegExecutionID") == 0 ? null
        : IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(lng("iegExecutionID"));
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  public void setIEGScriptExecution(IEGScriptExecution execution) {
    set("iegExecutionID", execution.getExecutionID());
  }

  /** The person the life event is about, or null when it belongs to an account. */
  public Person getRelatedPerson() {
    return lng("concernRoleID") == 0 ? null : GuiceWrapper.getInjector().getInstance(PersonDAO.class)
      .get(lng("concernRoleID"));
  }

  /** The portal's own citizen workspace account of the life event's user. */
  public CitizenWorkspaceAccountInfo getRelatedAccount() {
    try {
      return GuiceWrapper.getInjector().getInstance(CitizenWorkspaceAccountManager.class).readAccountBy(str("userName"));
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** The state once submitted, or null. */
  public LIFEEVENTSTATEEntry getLifeEventState() {
    return str("lifeEventState").isEmpty() ? null : LIFEEVENTSTATEEntry.get(str("lifeEventState"));
  }

  public Date getSubmittedDate() {
    return date("submittedDate");
  }

  /** Links the remote system to the life event once. */
  public void addRemoteSystem(RemoteSystem remoteSystem) {
    Sql.update("INSERT INTO LifeEventRmtLink (lifeEventRmtLinkID, linkedLifeEventID, remoteSystemID, versionNo)"
      + " SELECT ?,?,?,1 WHERE NOT EXISTS (SELECT 1 FROM LifeEventRmtLink WHERE linkedLifeEventID=? AND remoteSystemID=?)",
      norvora.util.type.UniqueID.nextUniqueID(), getID(), remoteSystem.getID(), getID(), remoteSystem.getID());
  }

  /** Submits the life event: sent to its remote systems (recorded) and completed. */
  public void submit() {
    DateTime now = DateTime.getCurrentDateTime();
    Sql.update("UPDATE LifeEventRmtLink SET dateTimeSubmitted=? WHERE linkedLifeEventID=? AND dateTimeSubmitted IS NULL",
      now, getID());
    set("submittedDate", new Date(now));
    set("lifeEventState", LIFEEVENTSTATEEntry.COMPLETED.getCode());
    modify(getVersionNo());
  }

  @Override
  public List<LifeEventRemoteSystemLink> getRelatedRemoteSystemLinks() {
    return list(LifeEventRemoteSystemLink::new, "SELECT * FROM LifeEventRmtLink WHERE linkedLifeEventID=?"
      + " ORDER BY lifeEventRmtLinkID", getID());
  }

  @Override
  public TriageResult getLifeEventRecommendations() {
    try {
      return GuiceWrapper.getInjector().getInstance(TriageFactory.class).createTriage(
        GuiceWrapper.getInjector().getInstance(RuleSetStorageDAO.class).readBy(getRelatedLifeEventContext()
          .getRuleSetName()), getWorkingLifeEventData(), "Triage", TRIAGETYPEEntry.CSS).performTriage();
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public ContextContainer getContextContainer() {
    return null;
  }

  @Override
  public PersistenceEventDispatcher<Long, ? extends norvora.util.persistence.Entity<Long>>
    getPersistenceEventDispatcher() {
    return null;
  }
}
