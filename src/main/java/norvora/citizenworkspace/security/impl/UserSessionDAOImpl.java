/*
 * Builds UserSessionInternal objects from a provider. It either loads an existing session by id,
 * or first creates and saves a fresh CitizenSession and then loads that one. Because it is a
 * singleton, it holds only providers and asks them for session objects on each call.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.InformationalException;

/**
 * DAO impliementation for user session
 */
@Singleton
class UserSessionDAOImpl implements UserSessionDAOInternal {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private Provider<UserSessionInternal> userSessionProvider;

  @Override
  public UserSession get(
    Long id) {

    UserSessionInternal userSession = newInstance();
    userSession.loadSession(id);

    return userSession;
  }

  public UserSessionInternal newInstance() {

    UserSessionInternal userSession = userSessionProvider.get();

    return userSession;
  }

  @Override
  public UserSession newInstanceAndInit()
    throws InformationalException {

    CitizenSession citizenSession = citizenSessionProvider.get();
    // Creating and then saving gives the new session the id that the UserSession loads below.
    citizenSession.createSession();
    citizenSession.saveSession();
    UserSessionInternal userSessionInternal = userSessionProvider.get();
    userSessionInternal.loadSession(citizenSession.getSessionID());

    return userSessionInternal;
  }

}
