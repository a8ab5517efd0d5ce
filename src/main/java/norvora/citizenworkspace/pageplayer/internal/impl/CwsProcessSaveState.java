/*
 * Handles navigation in the save phase. Each call first runs getProcessType, which loads the
 * citizen session and stores its process type in a field. The call then forwards to the save
 * variants for next and previous. The two script-exit hooks go to the process type's same-named
 * methods unchanged.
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

public class CwsProcessSaveState extends CwsProcessState {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  private CitizenSession citizenSession;

  private CwsProcessType cwsProcessType;

  public CwsProcessSaveState() {

    // Dependency injection
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username)
    throws AppException, InformationalException {

    // getProcessType fills cwsProcessType as a side effect, so it must run before the field is
    // read on the next line.
    getProcessType(sessionID);

    return cwsProcessType.getNextPageSave(sessionID, username);
  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {

    getProcessType(sessionID);

    return cwsProcessType.getPreviousPageSave();
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptAfterComplete(
    ExitIEGScriptKey key) throws InformationalException, AppException {

    // The key's player ID serves as the session ID when loading the session.
    getProcessType(key.playerID);

    return cwsProcessType.exitIEGScriptAfterComplete(key);
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptBeforeComplete(
    ExitIEGScriptKey key) throws InformationalException, AppException {

    getProcessType(key.playerID);

    return cwsProcessType.exitIEGScriptBeforeComplete(key);
  }

  /**
   * Loads the citizen session and resolves its process type.
   */
  protected void getProcessType(long sessionID) {
    // Both fields are reassigned on each call, so the process type always reflects the session
    // loaded for the current request.
    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);

    // Switch to the process type implementation
    cwsProcessType = citizenSession.getProcessType();
  }
}
