/*
 * Works out which remote systems of a life event context the user is linked to and attaches them
 * to a life event. Remote systems are compared through RemoteSystemWrapper, so two objects for the
 * same system ID count as one in the sets used here.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventContext;
import norvora.citizenworkspace.security.impl.CWRemoteSystemIdentity;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.remotesystem.impl.RemoteSystem;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.HashSet;
import java.util.Set;

public class CitizenLifeEventsHelperImpl implements CitizenLifeEventsHelper {

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Override
  public Set<RemoteSystemWrapper> getUsersRemoteSystemsForLifeEventContext(
    LifeEventContext lifeEventContext, String userName)
    throws AppException, InformationalException {
    final Set<RemoteSystemWrapper> linked = new HashSet<RemoteSystemWrapper>();
    // First gather the systems of the user's account identities, keyed by ID, to test against.
    for (CWRemoteSystemIdentity identity : citizenWorkspaceAccountManager
      .readAccountBy(userName).listCWRemoteSystemIdentities()) {
      linked.add(new RemoteSystemWrapper(identity.getRemoteSystem()));
    }
    final Set<RemoteSystemWrapper> result = new HashSet<RemoteSystemWrapper>();
    // Keep each related system of the context whose ID is also linked; for example, linked IDs 1
    // and 3 against related IDs 1, 2 and 3 give a set of 1 and 3.
    for (RemoteSystem remoteSystem : lifeEventContext.getRelatedRemoteSystems()) {
      if (linked.contains(new RemoteSystemWrapper(remoteSystem))) {
        result.add(new RemoteSystemWrapper(remoteSystem));
      }
    }
    return result;
  }

  @Override
  public void autoAddRemoteSystemsToLifeEvent(LifeEvent lifeEvent,
    Set<RemoteSystemWrapper> remoteSystems) throws AppException, InformationalException {
    for (RemoteSystemWrapper wrapper : remoteSystems) {
      lifeEvent.addRemoteSystem(wrapper.getWrappedRemoteSystem());
    }
  }

  /**
   * A remote system in a set: two wrappers are equal when their systems have the same id.
   */
  public static final class RemoteSystemWrapper {

    private final RemoteSystem remoteSystem;

    RemoteSystemWrapper(RemoteSystem remoteSystem) {
      this.remoteSystem = remoteSystem;
    }

    public RemoteSystem getWrappedRemoteSystem() {
      return remoteSystem;
    }

    @Override
    public boolean equals(Object o) {
      // Equality compares only the wrapped system IDs, and hashCode uses the same ID, so the two
      // agree as hash sets require.
      return o instanceof RemoteSystemWrapper && ((RemoteSystemWrapper) o).id() == id();
    }

    @Override
    public int hashCode() {
      return Long.hashCode(id());
    }

    private long id() {
      return remoteSystem.getID();
    }
  }
}
