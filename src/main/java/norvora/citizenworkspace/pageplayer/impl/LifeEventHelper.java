package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventBroker;
import norvora.citizen.lifeeventbroker.impl.LifeEventDAO;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.pageplayer.internal.impl.ScriptInfoDetails;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalPartyLinkDAO;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.message.impl.LIFEEVENTExceptionCreator;

/**
 * Helper class for life events.
 */
public class LifeEventHelper {

  /**
   * citizenWorkspaceExternalPartyLinkDAO Initialization
   */
  @Inject
  CitizenWorkspaceExternalPartyLinkDAO citizenWorkspaceExternalPartyLinkDAO;

  /**
   * Session provider to retrieve the current session.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Life Event DAO.
   */
  @Inject
  private LifeEventDAO lifeEventDAO;

  /**
   * Life Event Broker.
   */
  @Inject
  private LifeEventBroker broker;

  /**
   * Constructor used to initialize the injections.
   */
  public LifeEventHelper() {
    // Instances are created with new rather than by the injector, so members are injected here;
    // without it every @Inject field would stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Submits the life event and returns the next page to navigate to once the
   * life event script is complete.
   *
   * @param key Execution Id
   *
   * @return The next page including any appropriate page parameters
   * @throws InformationalException Informational Exception
   * @throws AppException Application Exception
   */
  public ExitIEGScriptResult getLifeEventSubmittedNext(
    final ExitIEGScriptKey key)
    throws InformationalException, AppException {

    CitizenSession citizenSession = citizenSessionProvider.get();
    // The session must be loaded before any of its script details are read, or they describe no
    // execution.
    citizenSession.loadSession(key.playerID);

    // The life event is submitted before the process is marked submitted and saved, so a failure
    // here throws before the session records a submission.
    submitLifeEvent(citizenSession.getLifeEventScriptInfoDetails());

    citizenSession.submitProcess();

    // Saving comes after submitProcess so the submitted state is the one persisted before leaving
    // the script.
    citizenSession.saveSession();

    return citizenSession.exitIEGSrciptAfterComplete(key);

  }

  /**
   * Reads the life event belonging to the script's working data and submits
   * it.
   *
   * @param scriptInfoDetails Life event script information
   * @throws InformationalException Informational Exception
   * @throws AppException Application Exception
   */
  private void submitLifeEvent(final ScriptInfoDetails scriptInfoDetails)
    throws InformationalException, AppException {

    DatastoreFactory fact = DatastoreFactory.newInstance();

    Datastore ds;

    try {
      // The datastore is opened by the schema recorded for the life event script; an unknown
      // schema is rethrown as an application error that keeps the original cause.
      ds = fact.openDatastore(scriptInfoDetails.getSchemaName());
    } catch (NoSuchSchemaException e) {

      AppException err = LIFEEVENTExceptionCreator
        .ERR_BUILDING_LIFE_EVENT(scriptInfoDetails.getSchemaName());
      err.initCause(e);
      throw err;
    }

    // get working data entity
    Entity workingDataRoot = ds
      .readEntity(scriptInfoDetails.getRootDatastoreEntityID());

    // The life event is found through its working data root entity, so the entity ID must belong
    // to the schema opened above.
    LifeEvent currentLifeEvent = lifeEventDAO
      .readLifeEventByWorkingData(workingDataRoot);
    broker.submitLifeEvent(currentLifeEvent);

  }
}
