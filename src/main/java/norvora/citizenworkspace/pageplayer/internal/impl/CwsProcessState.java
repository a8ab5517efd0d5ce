/*
 * Maps each page-player process phase to the state object that handles navigation in that phase.
 * It also declares the four operations every state must provide. getProcessState builds a new
 * state on each call, and each constructor runs Guice member injection.
 */
package norvora.citizenworkspace.pageplayer.internal.impl;

import norvora.citizenworkspace.facade.struct.ExitIEGScriptKey;
import norvora.citizenworkspace.facade.struct.ExitIEGScriptResult;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

public abstract class CwsProcessState {

  /**
   * NONE and START both map to the start state. A phase outside the listed cases throws
   * AppRuntimeException wrapping UnsupportedOperationException, and a null phase fails in the
   * switch with NullPointerException.
   */
  static CwsProcessState getProcessState(
    PagePlayerState.CwsProcessPhase processPhase) {

    switch (processPhase) {
      case NONE:
      case START:
        return new CwsProcessStartState();
      case SAVE:
        return new CwsProcessSaveState();
      case SUBMIT:
        return new CwsProcessSubmitState();
      case PRESUBMIT:
        return new CwsProcessPresubmitState();
      default:
        throw new AppRuntimeException(new UnsupportedOperationException());
    }
  }

  public abstract StorePageResult getNextPage(long sessionID,
    String username) throws AppException, InformationalException;

  public abstract StorePageResult getPreviousPage(long sessionID);

  public abstract ExitIEGScriptResult exitIEGSrciptAfterComplete(
    ExitIEGScriptKey key) throws InformationalException, AppException;

  public abstract ExitIEGScriptResult exitIEGSrciptBeforeComplete(
    ExitIEGScriptKey key) throws InformationalException, AppException;
}
