/*
 * Presents a CitizenScriptInfo through the CitizenScriptExecution interface. Most getters and
 * cancel forward to the wrapped object. The root entity is read from the datastore named by its
 * schema. The last-updated time is fetched through the DAO using the same ID.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.serviceplans.sl.struct.LastWrittenDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ContextContainer;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.PersistenceEventDispatcher;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.DatastoreHelper;

class CitizenScriptExecutionImpl implements CitizenScriptExecution {

  @Inject
  private CitizenScriptExecutionDAO citizenScriptExecutionDAO;

  /**
   * The wrapped script info, fixed at construction and the source of every value returned.
   */
  private final CitizenScriptInfo citizenScriptInfo;

  public CitizenScriptExecutionImpl(CitizenScriptInfo citizenScriptInfo) {
    this.citizenScriptInfo = citizenScriptInfo;
    // Injects the DAO after the wrapped object is stored.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getDataStoreSchemaName()
      throws AppException, InformationalException {

    return citizenScriptInfo.getDatastoreSchema();
  }

  @Override
  public Entity getRootEntity() throws AppException, InformationalException {

    // Opens the datastore for the script's schema on each call and reads the entity whose ID
    // equals the script info's ID.
    Datastore datastore = DatastoreHelper
        .openDatastore(citizenScriptInfo.getDatastoreSchema());
    Entity rootDatastoreEntity = datastore
        .readEntity(citizenScriptInfo.getID());

    return rootDatastoreEntity;
  }

  @Override
  public String getUsername() throws AppException, InformationalException {

    return citizenScriptInfo.getUserName();
  }

  @Override
  public OnlineScriptTypeEntry getScriptType()
      throws AppException, InformationalException {
    return citizenScriptInfo.getScriptType();
  }

  @Override
  public CitizenScriptStatusEntry getScriptExecutionStatus()
      throws AppException, InformationalException {
    // The lifecycle state is cast to the script status type; a state of any other type raises
    // ClassCastException.
    return (CitizenScriptStatusEntry) citizenScriptInfo.getLifecycleState();
  }

  @Override
  public void cancel() throws AppException, InformationalException {
    citizenScriptInfo.cancel();
  }

  @Override
  public ContextContainer getContextContainer() {
    // Context and event dispatcher come from the wrapped entity, so persistence handling for this
    // view uses the wrapped entity's.
    return citizenScriptInfo.getContextContainer();
  }

  @Override public PersistenceEventDispatcher<Long, ? extends norvora.util.persistence.Entity<Long>> getPersistenceEventDispatcher() {
    return citizenScriptInfo.getPersistenceEventDispatcher();
  }

  @Override
  public Long getID() {
    return citizenScriptInfo.getID();
  }

  @Override
  public DateTime getScriptExecutionLastUpdated()
      throws AppException, InformationalException {
    // Looked up by the wrapped script info's ID, and only the lastWritten time is returned.
    LastWrittenDetails lastWrittenDetails = citizenScriptExecutionDAO
        .getScriptExecutionLastUpdated(citizenScriptInfo.getID());
    return lastWrittenDetails.lastWritten;
  }
}
