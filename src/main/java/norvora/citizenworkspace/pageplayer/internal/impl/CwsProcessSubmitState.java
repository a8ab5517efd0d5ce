/*
 * Handles navigation in the submit phase. Each call loads the citizen session, reads its process
 * type, and forwards to the submit variants for next and previous. Script completion always maps
 * to the process type's after-submit exit, and before-complete passes through unchanged. Unlike
 * the presubmit state, the completion path does not check which script ran and never calls
 * submitProcess itself.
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

public class CwsProcessSubmitState extends CwsProcessState {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  private CitizenSession citizenSession;

  private CwsProcessType cwsProcessType;

  public CwsProcessSubmitState() {

    // Dependency injection
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult getNextPage(long sessionID, String username)
    throws AppException, InformationalException {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);
    cwsProcessType = citizenSession.getProcessType();

    // Same forwarding as the presubmit state, so next-page results match across both phases.
    return cwsProcessType.getNextPageSubmit(sessionID, username);
  }

  @Override
  public StorePageResult getPreviousPage(long sessionID) {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(sessionID);

    // Switch to the process type implementation
    cwsProcessType = citizenSession.getProcessType();
    return cwsProcessType.getPreviousPageSubmit();

  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptAfterComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);
    cwsProcessType = citizenSession.getProcessType();
    // Completion is mapped straight to the after-submit exit. For CwsIntake that returns the
    // helper's submission-complete next page, and for CwsLifeEvent it returns the configured
    // submit page.
    return cwsProcessType.exitIEGScriptAfterSubmit(key);
  }

  @Override
  public ExitIEGScriptResult exitIEGSrciptBeforeComplete(ExitIEGScriptKey key)
    throws InformationalException, AppException {

    citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(key.playerID);
    cwsProcessType = citizenSession.getProcessType();
    // Before-complete is not remapped, so CwsIntake applies its exit-page choice, while
    // CwsLifeEvent and CwsMotivation return null.
    return cwsProcessType.exitIEGScriptBeforeComplete(key);
  }
}
