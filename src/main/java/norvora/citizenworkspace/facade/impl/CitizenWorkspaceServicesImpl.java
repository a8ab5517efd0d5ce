/*
 * Ends a completed IEG script inside a citizen session. The method obtains a session from the
 * injected provider, loads it for the key's player ID and then lets the session perform the exit.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

public class CitizenWorkspaceServicesImpl implements CitizenWorkspaceServices {

  /**
   * A Provider is used so a CitizenSession is obtained through Guice on each call instead of being
   * held in a field.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public CitizenWorkspaceServicesImpl() {
    // Without this injection the provider is null and exitIEGScriptAfterComplete fails.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.citizenworkspace.facade.impl.CitizenWorkspaceServices#exitIEGScriptAfterComplete(norvora.citizenworkspace.facade.struct.ExitIEGScriptKey)
   */
  @Override
  public ExitIEGScriptResult
    exitIEGScriptAfterComplete(final ExitIEGScriptKey exitIEGScriptKey)
      throws AppException, InformationalException {

    final CitizenSession citizenSession = citizenSessionProvider.get();

    // The session is loaded for the player ID first, so the exit call that follows runs against
    // that player's session.
    citizenSession.loadSession(exitIEGScriptKey.playerID);

    return citizenSession.exitIEGSrciptAfterComplete(exitIEGScriptKey);
  }
}
