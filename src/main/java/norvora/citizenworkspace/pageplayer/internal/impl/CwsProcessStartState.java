/*
 * Handles navigation in the default phase, used both before any phase is set and at start. Every
 * call obtains a citizen session, loads it by the session or player ID, and reads its process
 * type. It then forwards to the type's plain next-page, previous-page, and script-exit methods
 * without change. Unlike the save and submit states, no save or submit variant is chosen here.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Default processing happens in this state.
 */
public class CwsProcessStartState extends CwsProcessState {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  private CitizenSession citizenSession;

  private CwsProcessType cwsProcessType;

  public CwsProcessStartState() {

    // Dependency injection
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username)
    throws AppException, InformationalException {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);

    // Switch to the process type implementation
    cwsProcessType = citizenSession.getProcessType();

    // The plain getNextPage is used, which for CwsIntake resolves the next page from the username
    // alone.
    return cwsProcessType.getNextPage(sessionID, username);
  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);

    // Switch to the process type implementation
    cwsProcessType = citizenSession.getProcessType();

    // The session ID is passed through, since process types such as CwsMotivation use it to find
    // the previous page.
    return cwsProcessType.getPreviousPage(sessionID);
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptAfterComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    citizenSession = citizenSessionProvider.get();
    // The key's player ID serves as the session ID, matching how the other states load the session
    // for script exits.
    citizenSession.loadSession(key.playerID);
    cwsProcessType = citizenSession.getProcessType();
    return cwsProcessType.exitIEGScriptAfterComplete(key);
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptBeforeComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);
    cwsProcessType = citizenSession.getProcessType();
    return cwsProcessType.exitIEGScriptBeforeComplete(key);
  }
}
