package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.citizen.lifeeventbroker.impl.LifeEvent;
import norvora.citizen.lifeeventbroker.impl.LifeEventContext;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Set;

/**
 * The remote systems a life event of a user goes to.
 */
@ImplementedBy(CitizenLifeEventsHelperImpl.class)
public interface CitizenLifeEventsHelper {

  /**
   * The remote systems of the context that the user is linked to.
   *
   * @param lifeEventContext the life event context
   * @param userName the user
   * @return the remote systems
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  Set<CitizenLifeEventsHelperImpl.RemoteSystemWrapper> getUsersRemoteSystemsForLifeEventContext(
    LifeEventContext lifeEventContext, String userName)
    throws AppException, InformationalException;

  /**
   * Adds the remote systems to the life event.
   *
   * @param lifeEvent the life event
   * @param remoteSystems the remote systems to add
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  void autoAddRemoteSystemsToLifeEvent(LifeEvent lifeEvent,
    Set<CitizenLifeEventsHelperImpl.RemoteSystemWrapper> remoteSystems)
    throws AppException, InformationalException;
}
